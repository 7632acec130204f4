/*
 * Client entry point. It puts the four crystal blocks on the render layer from
 * class_1921.method_23583, runs ModDataTracker.initialize, and attaches client receivers for the
 * server-to-client payload IDs that Apparition.onInitialize registers.
 */
package galmelor.apparition;

import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.networking.AddApparitionalEyeParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayload;
import galmelor.apparition.networking.AddBlocksParticlesPayloadReverse;
import galmelor.apparition.networking.AddUnstableEyeVisibilityPayload;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1921;

public class ApparitionClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // All four blocks share one layer, so any further crystal block needs its own putBlock
        // call to render the same way.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ABSTRACT_CRYSTAL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PHANTASMAL_CRYSTAL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ABSTRACT_CRYSTAL_SLAB, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PHANTASMAL_CRYSTAL_SLAB, class_1921.method_23583());

        ModDataTracker.initialize();
        // Fabric runs main entry points before client ones, so the payload types registered in
        // Apparition already exist when these receivers are attached.
        ClientPlayNetworking.registerGlobalReceiver(AddUnstableEyeVisibilityPayload.ID, new AddUnstableEyeVisibilityPayload.Receiver());
        ClientPlayNetworking.registerGlobalReceiver(AddBlocksParticlesPayloadReverse.ID, new AddBlocksParticlesPayloadReverse.Receiver());
        ClientPlayNetworking.registerGlobalReceiver(AddBlocksParticlesPayload.ID, new AddBlocksParticlesPayload.Receiver());
        ClientPlayNetworking.registerGlobalReceiver(AddApparitionalEyeParticlesPayload.ID, new AddApparitionalEyeParticlesPayload.Receiver());
        ClientPlayNetworking.registerGlobalReceiver(AddUnstableEyeVisibilityPayload.ID, new AddUnstableEyeVisibilityPayload.Receiver());

    }
}
