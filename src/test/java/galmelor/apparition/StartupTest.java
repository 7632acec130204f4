/*
 * Checks what starting the game leaves behind for the apparition mod. StandInGame.get() starts one
 * shared game per JVM, running the main entrypoints and, on the client side, the client
 * entrypoints, so each test only reads the resulting process-wide state. Registry counts and item
 * group order pin the content that start-up registers. Render layers and refused second receiver
 * registrations show the client and server setup ran. Data generation is run again on request, and
 * reflection looks for injected methods.
 */
package galmelor.apparition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import galmelor.apparition.block.CustomProperties;
import galmelor.apparition.block.ModBlocks;
import galmelor.apparition.item.ApparitiveEyeItem;
import galmelor.apparition.item.ModItemGroups;
import galmelor.apparition.item.UnstableEyeItem;
import galmelor.apparition.networking.AddUnstableEyeVisibilityPayload;
import galmelor.apparition.networking.TrackTAStatePayload;
import galmelor.apparition.util.ModDataTracker;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** The client start as the stand-in game runs it: entrypoints main, client, and the mixins of the client side. */
class StartupTest {
    /**
     * Reading the field forces the one-time start, so every test sees the entrypoints already run
     * and shares the same instance.
     */
    private final StandInGame game = StandInGame.get();

    /**
     * Counts only ids in the apparition namespace, so vanilla entries in the same registry do not
     * change the expected numbers.
     */
    private static long count(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.namespace().equals("apparition")).count();
    }

    @Test
    void commonStartRegistersTheModsContent() {
        // These are exact counts per registry, so adding or removing any of the mod's content
        // means updating the matching number here.
        assertEquals(2, count(class_7923.field_41174));
        assertEquals(16, count(class_7923.field_41175));
        assertEquals(20, count(class_7923.field_41178));
        assertEquals(5, count(class_7923.field_41172));
        assertEquals(2, count(class_7923.field_41181));
        List<String> entries = class_7923.field_44687.method_10223(class_2960.method_60655("apparition", "apparition_items")).method_47313().stream()
                .map(class_1799::toString).toList();
        // The group must hold 18 stacks, and the order is pinned: the first three entries and the
        // tenth, at index 9, each sit at a fixed place.
        assertEquals(18, entries.size());
        assertEquals(List.of("1 apparition:apparitive_eye", "1 apparition:abstract_crystal", "1 apparition:abstract_crystal_slab"), entries.subList(0, 3));
        assertEquals("1 apparition:unstable_eye", entries.get(9));
        // Looking up apparition:apparition_items must give a group equal to the one the mod keeps,
        // which shows it was registered under that id.
        assertEquals(ModItemGroups.APPARITION_ITEM_GROUP, class_7923.field_44687.method_10223(class_2960.method_60655("apparition", "apparition_items")));
        // The server receivers are in place: a second registration is refused.
        assertFalse(ServerPlayNetworking.registerGlobalReceiver(TrackTAStatePayload.ID, new TrackTAStatePayload.Receiver()));
    }

    @Test
    void clientStartPutsCrystalsInTheTranslucentLayerAndRegistersReceivers() {
        for (var block : List.of(ModBlocks.ABSTRACT_CRYSTAL, ModBlocks.PHANTASMAL_CRYSTAL, ModBlocks.ABSTRACT_CRYSTAL_SLAB, ModBlocks.PHANTASMAL_CRYSTAL_SLAB)) {
            // Each of the four crystal blocks must have been put in the method_23583 layer.
            assertEquals(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.getLayer(block));
        }
        // getLayer also gives method_23577 for a block never put in the map, so this passes
        // whether or not the client start puts ABSTRACT_STONE there.
        assertEquals(class_1921.method_23577(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.ABSTRACT_STONE));
        // registerGlobalReceiver returns false only when a receiver already exists, so false
        // proves the client start registered one. Without it this call would register it and
        // return true, and an unregistered payload type would throw.
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(AddUnstableEyeVisibilityPayload.ID, new AddUnstableEyeVisibilityPayload.Receiver()));
    }

    @Test
    void dataGenerationRunsAndAddsNoProviders() {
        // Runs the fabric-datagen entrypoints again with a fresh generator. An empty list means
        // none of them added a provider, which also holds when there are no such entrypoints.
        assertTrue(game.runDataGeneration().isEmpty());
    }

    @Test
    void commonAndClientMixinsAreApplied() {
        assertFalse(game.client.field_1724.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT));
        // get(0) needs at least one player on the server, which the client start provides by
        // joining "Player".
        assertFalse(game.server.method_3760().method_14571().get(0).method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT));
        assertTrue(class_2246.field_10398.method_9564().method_28498(CustomProperties.UNSTABLE));
        // UnstableEyeItem must carry a method whose name holds applyEffects, and ApparitiveEyeItem
        // must not.
        assertTrue(hasHandler(UnstableEyeItem.class));
        assertFalse(hasHandler(ApparitiveEyeItem.class));
    }

    static boolean hasHandler(Class<?> target) {
        // The check goes by name only: any method the class itself declares whose name contains
        // applyEffects counts, whether injected or written in the class. Inherited methods are not
        // seen, because getDeclaredMethods leaves them out.
        return Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.getName().contains("applyEffects"));
    }
}
