/*
 * Joins clients to the test server and checks what Totally Abstract and Abstraction change on the
 * client. It covers whether another player's model, held items and armour are drawn and later
 * restored, sprinting, and leaving Totally Abstract on being hurt or losing the effect, with the
 * eye's cooldown. It also covers the see-through hand and chunk rebuilds. withAbstraction and
 * toggle put a player into Totally Abstract through the eye, and copyOf finds that player in a
 * second client's world, so most tests watch one player from another client.
 */
package galmelor.apparition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;

import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.util.ModDataTracker;
import galmelor.apparition.util.PlayerModelStateStorage;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_757;
import net.minecraft.class_811;
import net.minecraft.class_922;

import org.junit.jupiter.api.Test;

/** What Totally Abstract and Abstraction change in what the stand-in clients tick and draw. */
class ClientVisualsTest {
    private static class_310 withAbstraction() {
        class_310 client = TestKit.join();
        class_3222 player = TestKit.serverPlayer(client);
        player.method_6092(new class_1293(ModEffects.ABSTRACTION, 100000, 0));
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.UNSTABLE_EYE));
        return client;
    }
    /** Sneak, use and release the Unstable Eye: the way in and out of Totally Abstract. */
    private static void toggle(class_310 client) {
        // The client player stays sneaking after toggling.
        client.field_1724.method_5660(true);
        client.interactItem(class_1268.field_5808);
        client.stopUsingItem();
    }
    private static class_742 copyOf(class_310 viewer, class_310 other) {
        // Finds the other player in the viewer's client world by the server entity's id.
        return (class_742) viewer.field_1687.method_8469(TestKit.serverPlayer(other).method_5628());
    }
    private static boolean isAbstract(class_1657 player) {
        return player.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
    }
    private static void leave(class_310 client) {
        client.connection.method_52396(class_2561.method_43470("test over"));
    }

    @Test
    void totallyAbstractPlayerIsNotDrawnAndComesBackOnceAsBefore() {
        class_310 viewer = TestKit.join();
        class_310 ghost = withAbstraction();
        class_742 seen = copyOf(viewer, ghost);
        // A hidden hat and a held item give a pose to check for when the player comes back.
        seen.setPartVisible("hat", false);
        seen.method_6122(class_1268.field_5808, new class_1799(class_1802.field_20391));
        toggle(ghost);
        assertTrue(isAbstract(seen));
        viewer.render();
        // While Totally Abstract, a stored part state exists for the player; it is gone after the
        // first render once they leave.
        assertFalse(PlayerModelStateStorage.getState(seen).isEmpty());
        toggle(ghost);
        assertFalse(isAbstract(seen));
        viewer.render();
        assertTrue(PlayerModelStateStorage.getState(seen).isEmpty());
        viewer.render();
        List<Map<String, Boolean>> poses = viewer.playerRenderer.drawn.stream().filter(d -> d.entity() == seen).map(class_922.ModelDraw::visibleParts).toList();
        // Three draws: the first, while abstract, with every part hidden; the next two with only
        // the hat hidden, as it was set before.
        assertEquals(3, poses.size());
        assertFalse(poses.get(0).containsValue(true));
        for (Map<String, Boolean> pose : poses.subList(1, 3)) {
            assertEquals(List.of("hat"), pose.keySet().stream().filter(part -> !pose.get(part)).toList());
        }
        // Held items and armour are drawn only in the two frames after leaving.
        assertEquals(2, Collections.frequency(viewer.heldItemRenderer.holders, seen));
        assertEquals(2, Collections.frequency(viewer.playerRenderer.armorRenderer().drawn, seen));
    }

    @Test
    void heldItemsOfOtherEntitiesAreAlwaysDrawn() {
        class_310 viewer = TestKit.join();
        class_1531 stand = new class_1531(viewer.field_1687, 0, 64, 0);
        class_1799 stack = new class_1799(class_1802.field_20391);
        // An armour stand's held item goes straight into the drawn list.
        viewer.heldItemRenderer.method_3233(stand, stack, class_811.field_4320, false, new class_4587(), null, 0);
        assertEquals(List.of(stack), viewer.heldItemRenderer.drawn);
    }

    @Test
    void totallyAbstractPlayerCannotSprint() {
        class_310 viewer = TestKit.join();
        class_310 ghost = withAbstraction();
        toggle(ghost);
        class_742 seen = copyOf(viewer, ghost);
        for (class_1657 player : List.of(ghost.field_1724, seen, viewer.field_1724)) {
            // Sprinting is set on the ghost's own player, the viewer's copy of it and the viewer's
            // own player. After one tick on each client, only the viewer's own player still
            // sprints.
            player.method_5728(true);
        }
        ghost.tick();
        viewer.tick();
        assertFalse(ghost.field_1724.method_5624());
        assertFalse(seen.method_5624());
        assertTrue(viewer.field_1724.method_5624());
    }

    @Test
    void beingHurtOrLosingAbstractionLeavesTotalAbstraction() {
        for (boolean hurt : new boolean[] {true, false}) {
            class_310 viewer = TestKit.join();
            class_310 ghost = withAbstraction();
            toggle(ghost);
            class_3222 player = TestKit.serverPlayer(ghost);
            if (hurt) {
                viewer.attackEntity(player);
            } else {
                player.method_6016(ModEffects.ABSTRACTION);
            }
            // The flag holds until the next server tick, which clears it on the client, the server
            // and the viewer's copy alike.
            assertTrue(isAbstract(ghost.field_1724));
            TestKit.ticks(1);
            assertFalse(isAbstract(ghost.field_1724));
            assertFalse(isAbstract(player));
            assertFalse(isAbstract(copyOf(viewer, ghost)));
            // The eye's cooldown reads 1199 right after leaving and one less a tick later.
            assertEquals(1199, ghost.field_1724.method_7357().remaining(ModItems.UNSTABLE_EYE));
            TestKit.ticks(1);
            assertEquals(1198, ghost.field_1724.method_7357().remaining(ModItems.UNSTABLE_EYE));
            // Disconnects this round's client before the next round joins new ones.
            leave(ghost);
        }
    }

    @Test
    void abstractionDrawsTheEmptyHandHalfSeeThrough() {
        class_310 client = withAbstraction();
        class_3222 player = TestKit.serverPlayer(client);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        TestKit.ticks(1);
        client.render();
        // With an empty main hand, blending is off and alpha is 1 once rendering ends.
        assertFalse(RenderSystem.isBlendEnabled());
        assertEquals(1.0F, RenderSystem.getShaderColor()[3]);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_20391));
        TestKit.ticks(1);
        client.render();
        // With an item in the main hand, the first recorded hand draw blends at alpha 0.5 and the
        // second is fully opaque.
        class_757.HandDraw seeThrough = client.gameRenderer.handDraws.get(0);
        class_757.HandDraw solid = client.gameRenderer.handDraws.get(1);
        assertTrue(seeThrough.blend());
        assertEquals(0.5F, seeThrough.shaderColor()[3]);
        assertFalse(solid.blend());
        assertEquals(1.0F, solid.shaderColor()[3]);
    }

    @Test
    void chunksRebuildOnceWhenAbstractionStartsAndOnceWhenItEnds() {
        class_310 client = TestKit.join();
        class_3222 player = TestKit.serverPlayer(client);
        TestKit.ticks(1);
        // A plain tick causes no rebuild; adding Abstraction and then removing it each cause
        // exactly one within three ticks.
        assertEquals(0, client.field_1769.reloads);
        player.method_6092(new class_1293(ModEffects.ABSTRACTION, 100000, 0));
        TestKit.ticks(3);
        assertEquals(1, client.field_1769.reloads);
        player.method_6016(ModEffects.ABSTRACTION);
        TestKit.ticks(3);
        assertEquals(2, client.field_1769.reloads);
        leave(client);
    }
}
