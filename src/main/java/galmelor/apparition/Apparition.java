/*
 * Runs once as the mod's common entry point. It calls each content class's initialize method in a
 * fixed order, hooks player-join and end-of-server-tick handlers, then registers every network
 * payload ID with its codec. Most payloads come in pairs: an Add payload registered in both
 * directions, and a partner registered client-to-server with a server receiver.
 * TrackTAStatePayload has only the client-to-server side. ApparitionClient attaches the client
 * receivers for the Add payloads and relies on the registrations made here.
 */
package galmelor.apparition;

import java.util.HashMap;
import java.util.Map;

import galmelor.apparition.block.ModBlockEntityType;
import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.event.PlayerJoinEvent;
import galmelor.apparition.event.ServerTickEvent;
import galmelor.apparition.event.ShiftEventHandler;
import galmelor.apparition.event.TAInteractionEvent;
import galmelor.apparition.item.ModItemGroups;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.networking.AbstractedBlocksParticlePayload;
import galmelor.apparition.networking.AbstractedBlocksParticlePayloadReverse;
import galmelor.apparition.networking.AddApparitionalEyeParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayloadReverse;
import galmelor.apparition.networking.AddUnstableEyeVisibilityPayload;
import galmelor.apparition.networking.ApparitionalEyeParticlePayload;
import galmelor.apparition.networking.TrackTAStatePayload;
import galmelor.apparition.networking.UnstableEyeVisibilityPayload;
import galmelor.apparition.sounds.ModSounds;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Apparition implements ModInitializer {
    public static final String MOD_ID = "apparition";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private final Map<class_3222, class_1291> trackedEffects = new HashMap<>();
    /**
     * Builds an identifier in this mod's namespace; for example mod_id("x") passes ("apparition",
     * "x") to class_2960.method_60655.
     */
    public static class_2960 mod_id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
    public void onInitialize() {
        ModEffects.initialize();
        ModBlocks.initialize();
        ModItems.initialize();
        ModSounds.initialize();
        ModBlockEntityType.initialize();
        ModItemGroups.initialize();
        ShiftEventHandler.initialize();
        TAInteractionEvent.initialize();
        // ApparitionClient.onInitializeClient also calls ModDataTracker.initialize, so on a client
        // it runs from both entry points.
        ModDataTracker.initialize();

        // JOIN fires once for each connecting player, and END_SERVER_TICK fires after every server
        // tick, so onEndServerTick's work repeats each tick.
        ServerPlayConnectionEvents.JOIN.register(PlayerJoinEvent::onPlayerJoin);
        ServerTickEvents.END_SERVER_TICK.register(ServerTickEvent::onEndServerTick);


        // A payload ID is registered with its codec for a direction before any receiver for that
        // direction is attached, and each group below keeps that order.
        PayloadTypeRegistry.playS2C().register(AddBlocksParticlesPayload.ID, AddBlocksParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AddBlocksParticlesPayload.ID, AddBlocksParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AbstractedBlocksParticlePayload.ID, AbstractedBlocksParticlePayload.CODEC);
        // The partner payload is the one the server listens for; its Receiver handles packets sent
        // by clients.
        ServerPlayNetworking.registerGlobalReceiver(AbstractedBlocksParticlePayload.ID, new AbstractedBlocksParticlePayload.Receiver());

        PayloadTypeRegistry.playS2C().register(AddApparitionalEyeParticlesPayload.ID, AddApparitionalEyeParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AddApparitionalEyeParticlesPayload.ID, AddApparitionalEyeParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ApparitionalEyeParticlePayload.ID, ApparitionalEyeParticlePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ApparitionalEyeParticlePayload.ID, new ApparitionalEyeParticlePayload.Receiver());

        PayloadTypeRegistry.playS2C().register(AddUnstableEyeVisibilityPayload.ID, AddUnstableEyeVisibilityPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AddUnstableEyeVisibilityPayload.ID, AddUnstableEyeVisibilityPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UnstableEyeVisibilityPayload.ID, UnstableEyeVisibilityPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(UnstableEyeVisibilityPayload.ID, new UnstableEyeVisibilityPayload.Receiver());

        // TrackTAStatePayload travels only from client to server, so it has no client-bound
        // registration.
        PayloadTypeRegistry.playC2S().register(TrackTAStatePayload.ID, TrackTAStatePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TrackTAStatePayload.ID, new TrackTAStatePayload.Receiver());



        // The Reverse pair repeats the layout above: the Add payload is registered both ways, and
        // its Abstracted partner gets the server receiver.
        PayloadTypeRegistry.playS2C().register(AddBlocksParticlesPayloadReverse.ID, AddBlocksParticlesPayloadReverse.CODEC);
        PayloadTypeRegistry.playC2S().register(AddBlocksParticlesPayloadReverse.ID, AddBlocksParticlesPayloadReverse.CODEC);

        PayloadTypeRegistry.playC2S().register(AbstractedBlocksParticlePayloadReverse.ID, AbstractedBlocksParticlePayloadReverse.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(AbstractedBlocksParticlePayloadReverse.ID, new AbstractedBlocksParticlePayloadReverse.Receiver());


    }
}
