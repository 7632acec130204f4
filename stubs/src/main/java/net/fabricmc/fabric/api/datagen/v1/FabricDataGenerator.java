// Stand-in for Fabric API's FabricDataGenerator: keeps the packs and providers a mod adds.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class FabricDataGenerator {
    private final List<Object> providers = new ArrayList<>();

    public Pack createPack() { return new Pack(); }
    public List<Object> getProviders() { return providers; }

    public class Pack {
        public <T> T addProvider(Function<FabricDataGenerator, T> factory) {
            T provider = factory.apply(FabricDataGenerator.this);
            providers.add(provider);
            return provider;
        }
    }
}
