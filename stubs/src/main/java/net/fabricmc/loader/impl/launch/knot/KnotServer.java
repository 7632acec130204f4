// Stand-in for Fabric Loader's dedicated server launcher.
package net.fabricmc.loader.impl.launch.knot;

public final class KnotServer {
    private KnotServer() {
    }
    public static void main(String[] args) throws ReflectiveOperationException {
        Knot.launch("server", args);
    }
}
