// Stand-in for the game's start as Fabric hooks it: vanilla content, the mods' entrypoints, the server and, on a client, the local player.
package net.fabricmc.loader.impl.game;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInGame {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
    private static StandInGame instance;
    public final EnvType side;
    public final MinecraftServer server;
    /** The game's own client; none on a dedicated server. */
    @Nullable
    public final class_310 client;
    private final List<class_310> clients = new ArrayList<>();

    private StandInGame(EnvType side) {
        this.side = side;
        LOGGER.info("Starting Minecraft 1.21 ({}) on the stand-in host", side == EnvType.CLIENT ? "client" : "dedicated server");
        bootstrap();
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        if (side == EnvType.CLIENT) {
            loader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        } else {
            loader.invokeEntrypoints("server", DedicatedServerModInitializer.class, DedicatedServerModInitializer::onInitializeServer);
        }
        if (System.getProperty("fabric-api.datagen") != null) {
            runDataGeneration();
        }
        server = new MinecraftServer();
        client = side == EnvType.CLIENT ? joinClient("Player") : null;
    }
    private static void bootstrap() {
        class_2246.field_10124.method_9564();
        class_1802.field_8162.method_8389();
        class_1294.field_5907.comp_349();
        class_3417.field_19197.id();
    }
    /** The game of this process, started once, on the side that fabric.side names. */
    public static synchronized StandInGame get() {
        if (instance == null) {
            instance = new StandInGame(FabricLoaderImpl.INSTANCE.getEnvironmentType());
        }
        return instance;
    }
    /** Starts the game, lets the given number of ticks pass, and ends. */
    public static void run(int ticks) {
        StandInGame game = get();
        if (game.client == null) {
            game.joinRemote("Player");
        }
        for (int i = 0; i < ticks; i++) {
            game.tick();
        }
        game.server.method_3760().method_14571().forEach(player -> LOGGER.info("{} is connected after {} ticks", player.method_7334().getName(), ticks));
        LOGGER.info("Stopping the stand-in game");
    }
    /** Runs the data generation entrypoints, as the game does when asked for data generation; gives the providers they added. */
    public List<Object> runDataGeneration() {
        FabricDataGenerator generator = new FabricDataGenerator();
        FabricLoaderImpl.INSTANCE.invokeEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        LOGGER.info("Data generation ran with {} providers", generator.getProviders().size());
        return generator.getProviders();
    }
    /** Another client in this process joins the server as a player of the given name. */
    public class_310 joinClient(String name) {
        class_310 joining = new class_310();
        clients.add(joining);
        server.connect(profile(name), joining);
        return joining;
    }
    /** A player whose client runs elsewhere joins. */
    public class_3244 joinRemote(String name) {
        return server.connect(profile(name), null);
    }
    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }
    /** One game tick: the server, then each client. */
    public void tick() {
        server.tick();
        for (class_310 each : clients) {
            if (each.connection.isConnected()) {
                each.tick();
            }
        }
    }
}
