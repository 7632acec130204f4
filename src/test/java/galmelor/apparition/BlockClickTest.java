/*
 * Sends block clicks, attacks and item uses through joined clients, then checks the world's block
 * states, both hands, sounds and particles. It covers the frame ritual, taking an unstable eye
 * back, shifting abstract and phantasmal blocks, and what a Totally Abstract player may still do.
 * Helpers build a player with chosen stacks, sneaking and Abstraction, place states at fresh
 * positions in the one shared world, and make a player Totally Abstract by using the eye once.
 * Each test joins its own clients.
 */
package galmelor.apparition;

import static galmelor.apparition.TestKit.freshPos;
import static galmelor.apparition.TestKit.join;
import static galmelor.apparition.TestKit.serverPlayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import galmelor.apparition.block.*;
import galmelor.apparition.effect.ModEffects;
import galmelor.apparition.item.ModItems;
import galmelor.apparition.sounds.ModSounds;
import galmelor.apparition.util.ModDataTracker;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Clicks on blocks as the host hands them to the mod's callbacks, client first, then server. */
class BlockClickTest {
    private static final class_3218 WORLD = TestKit.world();
    private static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;
    private static final class_1799 EMPTY = class_1799.field_8037;
    private static final class_1269 SUCCESS = class_1269.field_5812, PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    private static final class_2350 UP = class_2350.field_11036;

    /**
     * Stacks go into the server copy's hands, while sneaking is set on the client's own player;
     * Abstraction lasts 6000 ticks.
     */
    private static class_310 player(class_1799 main, class_1799 off, boolean sneaking, boolean abstraction) {
        class_310 c = join();
        serverPlayer(c).method_6122(MAIN, main);
        serverPlayer(c).method_6122(OFF, off);
        if (abstraction) {
            serverPlayer(c).method_6092(new class_1293(ModEffects.ABSTRACTION, 6000, 0));
        }
        c.field_1724.method_5660(sneaking);
        return c;
    }
    private static class_1799 stack(class_1935 item, int count) { return new class_1799(item, count); }
    private static class_1799 eye() { return stack(ModItems.UNSTABLE_EYE, 1); }
    private static class_2338 placed(class_2680 state) {
        class_2338 pos = freshPos();
        WORLD.method_8501(pos, state);
        return pos;
    }
    /**
     * Always the main hand on the top face, at zero offset.
     */
    private static class_1269 click(class_310 c, class_2338 pos) { return c.interactBlock(MAIN, TestKit.hit(pos, UP, 0)); }
    private static List<Integer> counts(class_310 c) { return List.of(serverPlayer(c).method_6047().method_7947(), serverPlayer(c).method_6079().method_7947()); }
    /**
     * Facing stays field_11034, so whole states built here can be compared directly with the
     * world's.
     */
    private static class_2680 frame(boolean eye, boolean unstable) {
        return class_2246.field_10398.method_9564().method_11657(class_2333.field_10954, class_2350.field_11034)
                .method_11657(class_2333.field_10958, eye).method_11657(CustomProperties.UNSTABLE, unstable);
    }
    /**
     * Keeps only sounds within two blocks along x, leaving out those recorded at other tests'
     * positions.
     */
    private static List<class_3414> sounds(class_1937 world, double x) {
        return world.sounds.stream().filter(s -> Math.abs(s.x() - x) < 2).map(class_1937.Sound::sound).toList();
    }
    /**
     * Sneaking with Abstraction and the eye in the main hand, one use and release sets
     * TOTALLY_ABSTRACT; the player is left sneaking.
     */
    private static class_310 totallyAbstract() {
        class_310 c = player(eye(), EMPTY, true, true);
        c.interactItem(MAIN);
        c.stopUsingItem();
        assertTrue(serverPlayer(c).method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT));
        return c;
    }

    @Test
    void aPlacedFrameStartsStableWhateverElsePlacementChose() {
        class_2338 pos = placed(class_2246.field_10340.method_9564());
        class_310 c = player(stack(class_1802.field_8838, 1), EMPTY, false, false);
        // Both the client and server copies turn to yaw 90. The placed frame must then equal
        // frame(false, false), with no eye and not unstable.
        c.field_1724.method_36456(90.0F);
        serverPlayer(c).method_36456(90.0F);
        click(c, pos);
        assertEquals(frame(false, false), WORLD.method_8320(pos.method_10084()));
    }

    @Test
    void theRitualMakesAFrameHoldingAnEyeUnstable() {
        class_2338 pos = placed(frame(true, false));
        class_310 c = player(stack(class_1802.field_8301, 2), stack(class_1802.field_27063, 64), true, false);
        // Sneaking with two of field_8301 in the main hand and 64 of field_27063 in the off hand,
        // clicking a stable frame that holds an eye succeeds. It makes the frame unstable and uses
        // one main-hand item and the whole off-hand stack.
        assertEquals(SUCCESS, click(c, pos));
        assertEquals(frame(true, true), WORLD.method_8320(pos));
        assertEquals(List.of(1, 0), counts(c));
        double x = pos.method_10263() + 0.5, z = pos.method_10260() + 0.5;
        for (class_1937 world : List.of(WORLD, c.field_1687)) {
            assertEquals(List.of(class_3417.field_19197), sounds(world, x));
            // Each world records fifty field_11207 particles at y + 0.875, on a ring 0.8 to 1.0
            // from the centre. Each moves toward the centre at a tenth of its offset, with no
            // vertical speed.
            assertEquals(50, world.particles.stream().filter(p -> Math.abs(p.x() - x) <= 1 && p.type() == class_2398.field_11207 && p.y() == pos.method_10264() + 0.875
                    && Math.abs(Math.hypot(x - p.x(), z - p.z()) - 0.9) <= 0.1 + 1e-9 && p.velocityX() == (x - p.x()) * 0.1 && p.velocityY() == 0 && p.velocityZ() == (z - p.z()) * 0.1).count());
        }
    }

    @Test
    void theRitualTakesNothingFrom63BlocksAnEmptyFrameOrAnUnstableOne() {
        class_2338 full = placed(frame(true, false)), empty = placed(frame(false, false)), unstable = placed(frame(true, true));
        class_310 c = player(stack(class_1802.field_8301, 3), stack(class_1802.field_27063, 63), true, false);
        // 63 off-hand items are too few, so the click passes and nothing changes.
        assertEquals(PASS, click(c, full));
        serverPlayer(c).method_6122(OFF, stack(class_1802.field_27063, 64));
        click(c, empty);
        click(c, unstable);
        // The empty frame ends with an eye, still stable, and the main stack falls from 3 to 2
        // while the 64 stay whole. The main-hand item's own use filled it, not the ritual, and the
        // unstable frame is untouched.
        assertEquals(List.of(frame(true, false), frame(true, false), frame(true, true)), List.of(WORLD.method_8320(full), WORLD.method_8320(empty), WORLD.method_8320(unstable)));
        assertEquals(List.of(2, 64), counts(c));
        assertTrue(c.field_1687.sounds.isEmpty() && c.field_1687.particles.isEmpty());
    }

    @Test
    void emptyHandsTakeTheUnstableEyeFromAFrame() {
        class_2338 pos = placed(frame(true, true));
        class_310 c = player(EMPTY, EMPTY, false, false);
        // With both hands empty and no sneaking, the click hands back an UNSTABLE_EYE and leaves
        // the frame empty and stable.
        assertEquals(SUCCESS, click(c, pos));
        assertEquals(frame(false, false), WORLD.method_8320(pos));
        assertEquals(ModItems.UNSTABLE_EYE, serverPlayer(c).method_6047().method_7909());
        assertEquals(List.of(class_3417.field_15197), sounds(WORLD, pos.method_10263() + 0.5));
    }

    /** Two clicks on each block flip its visible; heard: the clicker's and another player's sounds at each. */
    private static void shiftTwice(class_310 c, Map<class_2248, class_2746> blocks, class_3414... heard) {
        // Each block gets its own position and a newly joined second player to listen.
        blocks.forEach((block, visible) -> {
            class_2338 pos = placed(block.method_9564());
            class_310 other = join();
            for (int i = 0; i < 2; i++) {
                c.field_1687.sounds.clear();
                other.field_1687.sounds.clear();
                assertEquals(SUCCESS, click(c, pos));
                // The first click sets VISIBLE opposite to the default state; the second restores
                // it.
                assertEquals(block.method_9564().method_11654(visible) == (i == 1), WORLD.method_8320(pos).method_11654(visible));
                // The clicker must hear exactly one sound; the other player's sounds are compared
                // as a set.
                assertEquals(List.of(heard[2 * i]), c.field_1687.sounds.stream().map(class_1937.Sound::sound).toList());
                assertEquals(Set.of(heard[2 * i + 1]), Set.copyOf(other.field_1687.sounds.stream().map(class_1937.Sound::sound).toList()));
            }
        });
    }

    @Test
    void sneakingWithAbstractionShiftsAbstractBlocks() {
        // Stone and slab start shown: hiding plays SHIFTS to both players, and showing plays the
        // reverse to both.
        shiftTwice(player(EMPTY, EMPTY, true, true), Map.of(ModBlocks.ABSTRACT_STONE, AbstractedBlock.VISIBLE, ModBlocks.ABSTRACT_STONE_SLAB,
                AbstractedSlabBlock.VISIBLE), ModSounds.ABSTRACT_BLOCK_SHIFTS,
                ModSounds.ABSTRACT_BLOCK_SHIFTS, ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE, ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE);
        // The barrel is placed hidden, so its first shift shows it.
        shiftTwice(player(EMPTY, EMPTY, true, true), Map.of(ModBlocks.ABSTRACT_BARREL, AbstractedBlockInventory.VISIBLE), ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE,
                ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE, ModSounds.ABSTRACT_BLOCK_SHIFTS, ModSounds.ABSTRACT_BLOCK_SHIFTS);
    }

    @Test
    void sneakingWithTheUnstableEyeInTheOffHandShiftsPhantasmalBlocks() {
        // Phantasmal shifting needs the eye in the off hand and no Abstraction. The clicker hears
        // phantasmal sounds, while the other player hears the abstract sounds of the opposite
        // direction.
        shiftTwice(player(EMPTY, eye(), true, false), Map.of(ModBlocks.PHANTASMAL_STONE, PhantasmalBlock.VISIBLE, ModBlocks.PHANTASMAL_STONE_SLAB,
                PhantasmalSlabBlock.VISIBLE, ModBlocks.PHANTASMAL_BARREL, PhantasmalBlockInventory.VISIBLE), ModSounds.PHANTASMAL_BLOCK_SHIFTS,
                ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE, ModSounds.PHANTASMAL_BLOCK_SHIFTS_REVERSE, ModSounds.ABSTRACT_BLOCK_SHIFTS);
    }

    @Test
    void nothingShiftsWithoutAbstractionWithTheEyeInTheWrongHandUnderAbstractionOrStanding() {
        class_2338 abstracted = placed(ModBlocks.ABSTRACT_STONE.method_9564()), phantasmal = placed(ModBlocks.PHANTASMAL_STONE.method_9564());
        // Four refusals: an off-hand eye on abstract stone without Abstraction, a main-hand eye on
        // phantasmal stone, an off-hand eye under Abstraction, and an abstracted player not
        // sneaking.
        click(player(EMPTY, eye(), true, false), abstracted);
        click(player(eye(), EMPTY, true, false), phantasmal);
        click(player(EMPTY, eye(), true, true), phantasmal);
        click(player(EMPTY, EMPTY, false, true), abstracted);
        assertEquals(List.of(ModBlocks.ABSTRACT_STONE.method_9564(), ModBlocks.PHANTASMAL_STONE.method_9564()), List.of(WORLD.method_8320(abstracted), WORLD.method_8320(phantasmal)));
    }

    @Test
    void totallyAbstractPlayersCanNeitherUseNorAttackWhileOthersCan() {
        class_3222 target = serverPlayer(player(EMPTY, EMPTY, false, false));
        for (class_310 c : List.of(totallyAbstract(), player(EMPTY, EMPTY, false, false))) {
            class_3222 s = serverPlayer(c);
            // The first round's player is Totally Abstract and the second is not; allowed is read
            // from the flag.
            boolean allowed = !s.method_5841().method_12789(ModDataTracker.TOTALLY_ABSTRACT);
            c.field_1724.method_5660(false);
            s.method_6122(MAIN, stack(class_1802.field_20391, 1));
            class_2338 pos = placed(class_2246.field_10340.method_9564());
            // Placing stone on stone returns something other than FAIL, and puts stone above, only
            // when allowed.
            assertEquals(List.of(allowed, allowed), List.of(click(c, pos) != FAIL, WORLD.method_8320(pos.method_10084()).method_27852(class_2246.field_10340)));
            assertEquals(allowed ? PASS : FAIL, c.attackBlock(pos, UP));
            float health = target.method_6032();
            c.attackEntity(target);
            assertEquals(allowed, target.method_6032() < health);
            s.method_6122(MAIN, eye());
            c.interactItem(MAIN);
            // Using the eye starts item use only when allowed; the Totally Abstract player is not
            // sneaking here.
            assertEquals(allowed, s.method_6115());
        }
    }

    @Test
    void totallyAbstractPlayersActOnlyWithTheEyeInTheActingHandWhileSneakingOrByShifting() {
        class_310 c = totallyAbstract();
        class_3222 server = serverPlayer(c), target = serverPlayer(player(EMPTY, EMPTY, false, false));
        class_2338 pos = placed(class_2246.field_10340.method_9564()), shifting = placed(ModBlocks.ABSTRACT_STONE.method_9564());
        // With the eye in the main hand, the block attack passes, and hitting another player gives
        // them Molecular Instability.
        assertEquals(PASS, c.attackBlock(pos, UP));
        c.attackEntity(target);
        assertTrue(target.method_6059(ModEffects.MOLECULAR_INSTABILITY));
        // With the eye moved to the off hand and field_20391 in the main hand, both attacking and
        // clicking the block fail.
        server.method_6122(OFF, server.method_6047());
        server.method_6122(MAIN, stack(class_1802.field_20391, 1));
        assertEquals(List.of(FAIL, FAIL), List.of(c.attackBlock(pos, UP), click(c, pos)));
        server.method_6122(MAIN, EMPTY);
        // With an empty main hand, and still sneaking from totallyAbstract, the click shifts
        // abstract stone and hides it.
        assertEquals(SUCCESS, click(c, shifting));
        assertEquals(ModBlocks.ABSTRACT_STONE.method_9564().method_11657(AbstractedBlock.VISIBLE, false), WORLD.method_8320(shifting));
        // The eye in the off hand can still be used.
        c.interactItem(OFF);
        assertTrue(server.method_6115());
    }
}
