// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.Optional;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Fabric's interface offers many more methods.
 */
public interface FabricLoader {
    static FabricLoader getInstance() { return FabricLoaderImpl.INSTANCE; }
    Optional<ModContainer> getModContainer(String id);
    EnvType getEnvironmentType();
}
