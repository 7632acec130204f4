// Stand-in for Fabric Loader's DedicatedServerModInitializer (entrypoint "server").
package net.fabricmc.api;

@FunctionalInterface
public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
