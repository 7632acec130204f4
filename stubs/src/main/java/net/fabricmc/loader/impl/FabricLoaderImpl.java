// Stand-in for Fabric Loader's implementation: the mods on the class path and their entrypoints.
package net.fabricmc.loader.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.impl.launch.ModDescriptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FabricLoaderImpl implements FabricLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final Map<String, Mod> mods = new LinkedHashMap<>();

    /** A mod as loaded; its version can be set, as a different jar would give another. */
    public static final class Mod implements ModContainer, ModMetadata {
        private final ModDescriptor descriptor;
        private String version;

        Mod(ModDescriptor descriptor) {
            this.descriptor = descriptor;
            this.version = descriptor.version();
        }
        @Override
        public ModMetadata getMetadata() { return this; }
        @Override
        public String getId() { return descriptor.id(); }
        @Override
        public Version getVersion() { return () -> version; }
        /**
         * Fabric's mod metadata has no setter; in this stub the version can be changed after
         * loading.
         */
        public void setVersion(String version) { this.version = version; }
    }

    private FabricLoaderImpl() {
        for (ModDescriptor descriptor : ModDescriptor.findAll(Thread.currentThread().getContextClassLoader())) {
            mods.put(descriptor.id(), new Mod(descriptor));
        }
        LOGGER.info("Loading {} mods:", mods.size());
        mods.values().forEach(mod -> LOGGER.info("\t- {} {}", mod.getId(), mod.version));
    }
    @Override
    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }
    @Override
    public EnvType getEnvironmentType() {
        return "server".equalsIgnoreCase(System.getProperty("fabric.side", "client")) ? EnvType.SERVER : EnvType.CLIENT;
    }
    /** Creates and runs every entrypoint of the key, mod by mod. */
    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<T> invoker) {
        for (Mod mod : mods.values()) {
            for (String className : mod.descriptor.entrypoints().getOrDefault(key, List.of())) {
                LOGGER.info("Running entrypoint '{}' of {}: {}", key, mod.getId(), className);
                // Fabric runs every entrypoint and reports all failures together at the end. This
                // stub stops at the first class it cannot create, and exceptions thrown by the
                // invoker pass straight through.
                try {
                    Class<?> entrypoint = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
                    invoker.accept(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + className, e);
                }
            }
        }
    }
}
