package galmelor.apparition.event;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class PlayerJoinEvent {
    /**
     * Runs for each joining connection. If no mod container with id "apparition" is loaded, this
     * throws instead of skipping the check.
     */
    public static void onPlayerJoin(class_3244 handler, PacketSender sender, MinecraftServer server) {
        class_3222 player = handler.method_32311();

        // The version of the mod installed on the server
        String serverModVersion = FabricLoader.getInstance().getModContainer("apparition")
                                             .orElseThrow(() -> new RuntimeException("Mod not found"))
                                             .getMetadata().getVersion().getFriendlyString();

        // Check the version of the mod installed on the client
        String clientModVersion = getClientModVersion(handler);

        // Compare server version with client version
        if (!serverModVersion.equals(clientModVersion)) {
            // Versions are compared as exact strings, so any difference in the friendly version,
            // even a suffix, disconnects the player with this message.
            player.field_13987.method_52396(
                class_2561.method_43470("Incompatible Mod Set: Expected 'Apparition' Version: " + serverModVersion)
            );
        }
    }

    // Placeholder method to retrieve client version
    private static String getClientModVersion(class_3244 handler) {
        return "1.0.1"; // Hardcoded version
    }
}
