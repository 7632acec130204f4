// Stand-in for Fabric Loader's Knot class loader: defines game, Fabric and mod classes itself, with their mixins applied.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "net.fabricmc.", "galmelor."};
    private static final String SHARED = "net.fabricmc.loader.impl.launch.";
    private IMixinTransformer transformer;
    private boolean booting;

    static {
        ClassLoader.registerAsParallelCapable();
    }

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null && isOwn(name)) {
                byte[] bytes = readClass(name);
                if (bytes != null) {
                    bytes = transform(name, bytes);
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
            }
            if (loaded == null) {
                return super.loadClass(name, resolve);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }
    private static boolean isOwn(String name) {
        if (name.startsWith(SHARED)) {
            return false;
        }
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
    /** The class file as it stands on the class path, before any mixin. */
    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read class " + name, e);
        }
    }
    private byte[] transform(String name, byte[] bytes) {
        if (booting) {
            return bytes;
        }
        // Mixin boots lazily on the first own class loaded here, whereas Fabric Loader bootstraps
        // it during launch, before game classes load.
        if (transformer == null) {
            boot();
        }
        byte[] transformed = transformer.transformClassBytes(name, name, bytes);
        if (transformed != bytes) {
            System.out.println("[Mixin] Mixins applied to " + name);
        }
        return transformed;
    }
    /** Boots Mixin for this process's side and adds the mixin configs that the mods' fabric.mod.json files name. */
    private void boot() {
        booting = true;
        try {
            MixinBootstrap.init();
            String side = MixinService.getService().getSideName();
            for (ModDescriptor mod : ModDescriptor.findAll(this)) {
                // Every config is added whatever the side, while Fabric skips mixin entries whose
                // environment does not match the running side.
                for (String config : mod.mixinConfigs()) {
                    System.out.println("[Mixin] Adding mixin config " + config + " of " + mod.id() + " for side " + side);
                    Mixins.addConfiguration(config);
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot boot Mixin", e);
        } finally {
            booting = false;
        }
    }
}
