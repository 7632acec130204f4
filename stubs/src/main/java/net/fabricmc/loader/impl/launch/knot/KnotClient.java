// Stand-in for Fabric Loader's client launcher: starts the stand-in game as a client with its integrated server.
package net.fabricmc.loader.impl.launch.knot;

public final class KnotClient {
    private KnotClient() {
    }
    public static void main(String[] args) throws ReflectiveOperationException {
        Knot.launch("client", args);
    }
}
