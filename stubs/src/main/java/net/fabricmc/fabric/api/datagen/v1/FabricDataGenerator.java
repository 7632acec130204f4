// Stand-in for Fabric API's FabricDataGenerator: keeps the providers a mod adds.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {
    private final List<Object> providers = new ArrayList<>();

    public List<Object> getProviders() { return providers; }
}
