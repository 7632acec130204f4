// Stand-in for Fabric Loader's Knot launch: sets the side, then runs the stand-in game through the mixin class loader.
package net.fabricmc.loader.impl.launch.knot;

import net.fabricmc.loader.impl.launch.MixinClassLoader;

final class Knot {
    private Knot() {
    }
    static void launch(String side, String[] args) throws ReflectiveOperationException {
        if (!(ClassLoader.getSystemClassLoader() instanceof MixinClassLoader)) {
            throw new IllegalStateException("Start with -Djava.system.class.loader=" + MixinClassLoader.class.getName());
        }
        System.setProperty("fabric.side", side);
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        Class.forName("net.fabricmc.loader.impl.game.StandInGame", true, ClassLoader.getSystemClassLoader())
                .getMethod("run", int.class).invoke(null, ticks);
    }
}
