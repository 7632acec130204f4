/*
 * Puts the mod's stone, slab and barrel blocks, in abstract and phantasmal kinds, into a test
 * world and checks what the game reads from them. It covers collision and outline shapes for each
 * kind of entity, render type for each viewer, clicks with held items, slab placement and merging,
 * waterlogging, barrel opening, fullness and saving, and block-tick cleanup. Helpers build hidden
 * or shown states from each block's own VISIBLE property, give entities Abstraction, encode shapes
 * as eight-character strings and click through a joined client. Each test instance takes its own
 * fresh position from TestKit in the shared world.
 */
package galmelor.apparition;

import static galmelor.apparition.block.ModBlocks.*;
import static net.minecraft.class_1802.*;
import static net.minecraft.class_2246.*;
import static net.minecraft.class_2350.*;
import static net.minecraft.class_2741.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import galmelor.apparition.block.entity.PhantasmalBEI;
import galmelor.apparition.effect.ModEffects;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** The mod's blocks as the game asks them: shapes, render types, placement, clicks, ticks and replacement. */
class BlockBehaviourTest {
    private final class_3218 world = TestKit.world();
    private final class_2338 pos = TestKit.freshPos();
    private final class_2680 stone = field_10340.method_9564();

    /**
     * Reads the public static VISIBLE field of the block's own class, so one helper serves every
     * block even though each class declares its own property.
     */
    private static class_2680 vis(class_2248 block, boolean visible) throws Exception {
        return block.method_9564().method_11657((class_2746) block.getClass().getField("VISIBLE").get(null), visible);
    }
    /**
     * A million ticks keeps the effect on for the whole test; the same entity is returned so the
     * call can wrap a constructor.
     */
    private static <T extends class_1309> T abstracted(T entity) {
        entity.method_6092(new class_1293(ModEffects.ABSTRACTION, 1_000_000, 0));
        return entity;
    }
    /** Collision then outline for a living entity, one with Abstraction, an item entity, no entity: - empty, # cube, b bottom half. */
    private String shapes(class_2680 state) {
        // Fixed order: a plain living entity, the same kind of entity with Abstraction, an item
        // entity, and the context with no entity at all.
        List<class_3726> contexts = List.of(class_3726.method_16195(new class_4836(world, 0, 0, 0)), class_3726.method_16195(abstracted(new class_4836(world, 0, 0, 0))),
                class_3726.method_16195(new class_1542(world, 0, 0, 0, new class_1799(field_20391))), class_3726.method_16194());
        String codes = "";
        // Indexes 0 to 3 read collision shapes and 4 to 7 outline shapes, over the same four
        // contexts.
        for (int outline = 0; outline < 8; outline++) {
            class_3726 context = contexts.get(outline % 4);
            class_265 shape = outline < 4 ? state.getCollisionShape(world, pos, context) : state.getOutlineShape(world, pos, context);
            // Example: hidden abstract stone gives -#-# for collision, since only the abstracted
            // entity and the entity-less context collide. It then gives -### for outline, since
            // only the plain living entity sees no shape.
            codes += shape.method_1110() ? '-' : shape.maxY() < 1 ? 'b' : '#';
        }
        return codes;
    }
    private static void click(class_310 client, class_1935 item, class_2338 at, class_2350 side, double dy) {
        TestKit.serverPlayer(client).method_6122(class_1268.field_5808, new class_1799(item));
        client.interactBlock(class_1268.field_5808, TestKit.hit(at, side, dy));
    }
    private <T extends Comparable<T>> T get(class_2338 at, class_2769<T> property) {
        return world.method_8320(at).method_11654(property);
    }

    @Test
    void abstractedShapes() throws Exception {
        assertEquals("-#-#-###", shapes(vis(ABSTRACT_STONE, false)));
        assertEquals("########", shapes(vis(ABSTRACT_STONE, true)));
        assertEquals("-b-b-bbb", shapes(vis(ABSTRACT_STONE_SLAB, false)));
        // With the slab type switched to field_12682, the hidden slab reads as full cubes, the
        // same codes as the stone.
        assertEquals("-#-#-###", shapes(vis(ABSTRACT_STONE_SLAB, false).method_11657(field_12485, class_2771.field_12682)));
        // Unlike the stone, the hidden barrel gives no collision to the entity-less context
        // either, so only the abstracted entity bumps into it.
        assertEquals("-#---###", shapes(vis(ABSTRACT_BARREL, false)));
        assertEquals("########", shapes(vis(ABSTRACT_BARREL, true)));
    }

    @Test
    void phantasmalShapes() throws Exception {
        for (class_2248 block : List.of(PHANTASMAL_STONE, PHANTASMAL_BARREL)) {
            // Hidden phantasmal blocks collide with both living entities but not with the item or
            // the entity-less context. Shown, they have neither collision nor outline for the
            // abstracted entity alone.
            assertEquals("##--####" + "#-###-##", shapes(vis(block, false)) + shapes(vis(block, true)));
        }
        assertEquals("bb--bbbb" + "b-bbb-bb", shapes(vis(PHANTASMAL_STONE_SLAB, false)) + shapes(vis(PHANTASMAL_STONE_SLAB, true)));
        assertEquals("##--####", shapes(vis(PHANTASMAL_STONE_SLAB, false).method_11657(field_12485, class_2771.field_12682)));
    }

    @Test
    void renderTypesFollowTheLocalPlayer() throws Exception {
        class_310 abstractedViewer = TestKit.join();
        abstracted(TestKit.serverPlayer(abstractedViewer));
        // The first viewer is a client with no joined player, then a plain player, then the one
        // given Abstraction.
        List<class_310> viewers = List.of(new class_310(), TestKit.join(), abstractedViewer);
        for (class_2248 block : List.of(ABSTRACT_STONE, ABSTRACT_STONE_SLAB, ABSTRACT_BARREL, PHANTASMAL_STONE, PHANTASMAL_STONE_SLAB, PHANTASMAL_BARREL)) {
            String types = "";
            for (int i = 0; i < 6; i++) {
                // i / 2 picks the viewer and odd i picks the shown state; run evaluates
                // getRenderType on that client's side, and M marks field_11458.
                types += viewers.get(i / 2).run(vis(block, i % 2 == 1)::getRenderType) == class_2464.field_11458 ? 'M' : 'I';
            }
            // Abstract blocks stay undrawn while hidden unless the viewer has Abstraction.
            // Phantasmal blocks are drawn except the shown state to an abstracted viewer. The
            // block's name is the failure message.
            assertEquals(block.toString().contains("abstract") ? "IMIMMM" : "MMMMMI", types, block.toString());
        }
    }

    @Test
    void bucketsRefusedNeverReplacedLightPasses() {
        class_310 client = TestKit.join();
        class_3222 player = TestKit.serverPlayer(client);
        // The client player sneaks, so clicks place the held block instead of using the clicked
        // one.
        client.field_1724.method_5660(true);
        List<class_2248> blocks = List.of(ABSTRACT_STONE, ABSTRACT_BARREL, PHANTASMAL_STONE, PHANTASMAL_BARREL, ABSTRACT_STONE_SLAB, PHANTASMAL_STONE_SLAB);
        for (int i = 0; i < 6; i++) {
            // Blocks sit two apart along x at y 64, each with free space above.
            class_2338 at = new class_2338(pos.method_10263() + 2 * i, 64, 0);
            class_2680 state = blocks.get(i).method_9564();
            world.method_8501(at, state);
            class_3965 top = TestKit.hit(at, field_11036, 0);
            click(client, ABSTRACT_COBBLESTONE, at, field_11036, 0);
            // The click on the top places cobblestone above and leaves the mod block itself in
            // place. Each block also counts as transparent with ambient occlusion level 1.0,
            // against 0.2 for plain stone at the end.
            assertEquals(List.of(state, ABSTRACT_COBBLESTONE.method_9564(), true, true), List.of(world.method_8320(at), world.method_8320(at.method_10084()),
                    state.isTransparent(world, at), state.getAmbientOcclusionLightLevel(world, at) == 1.0F));
            for (class_1268 hand : class_1268.values()) {
                player.method_6122(hand, new class_1799(field_8550));
                // Holding field_8550 in either hand, every block returns FAIL except index 5, the
                // phantasmal slab.
                assertEquals(i > 4, state.onUse(world, at, player, top) != class_1269.field_5814);
                player.method_6122(hand, class_1799.field_8037);
            }
            // With both hands empty again, no block answers FAIL.
            assertNotEquals(class_1269.field_5814, state.onUse(world, at, player, top));
        }
        assertEquals(0.2F, stone.getAmbientOcclusionLightLevel(world, pos));
    }

    @Test
    void slabsPlaceMergeAndTakeWater() throws Exception {
        class_310 plain = TestKit.join(), abstractedPlacer = TestKit.join();
        abstracted(TestKit.serverPlayer(abstractedPlacer));
        int x = pos.method_10263();
        for (class_2248 slab : List.of(ABSTRACT_STONE_SLAB, PHANTASMAL_STONE_SLAB)) {
            class_2338 base = new class_2338(x += 4, 64, 0);
            world.method_8501(base, stone);
            String types = "";
            for (class_2350 side : List.of(field_11036, field_11033, field_11043, field_11035)) {
                // Clicks the top, bottom, north and south faces of the stone, passing dy 0.2 for
                // north and -0.2 otherwise to TestKit.hit.
                click(plain, slab, base, side, side == field_11043 ? 0.2 : -0.2);
                // Appends the ordinal of the slab type placed on that face. For both slabs the
                // four faces give 1, 0, 0, 1.
                types += get(base.method_10093(side), field_12485).ordinal();
            }
            for (int i = 0; i < 4; i++) {
                class_2338 at = new class_2338(x, 70, 2 * i);
                // Slabs 0 and 1 are placed hidden, 2 and 3 shown. Even ones are clicked by the
                // plain player and odd ones by the abstracted player.
                world.method_8501(at, vis(slab, i > 1));
                click(i % 2 == 0 ? plain : abstractedPlacer, slab, at, field_11036, 0);
                types += get(at, field_12485).ordinal();
            }
            // A 2 means a second slab merged into the first. The hidden abstract slab merges only
            // for the abstracted player; the shown phantasmal slab merges for everyone but the
            // abstracted player.
            assertEquals(slab == ABSTRACT_STONE_SLAB ? "1001" + "1222" : "1001" + "2221", types);
        }
        class_3737 fillable = (class_3737) ABSTRACT_STONE_SLAB;
        class_2680 half = ABSTRACT_STONE_SLAB.method_9564();
        class_3610 water = class_3612.field_15910.method_15729(false);
        // A slab of type field_12682 cannot take water, while the default half can.
        assertFalse(fillable.method_10311(world, pos, half.method_11657(field_12485, class_2771.field_12682), water));
        assertTrue(fillable.method_10311(world, pos, half, water));
        class_2338 wet = new class_2338(x + 4, 64, 0), dry = new class_2338(x + 6, 64, 0);
        world.method_8501(wet, half.method_11657(field_12508, true));
        world.method_8501(dry, half);
        class_6757<class_3611> fluidTicks = world.method_14179();
        // Placing the waterlogged slab schedules no water tick by itself. A new neighbour next to
        // it does; the dry slab, also beside that stone, gets none.
        assertFalse(fluidTicks.method_8674(wet, class_3612.field_15910));
        world.method_8501(wet.method_10093(field_11034), stone);
        assertEquals(List.of(true, false), List.of(fluidTicks.method_8674(wet, class_3612.field_15910), fluidTicks.method_8674(dry, class_3612.field_15910)));
    }

    @Test
    void barrelsOpenRecountReadFullnessDropAndTurn() {
        class_310 client = TestKit.join();
        class_3222 player = TestKit.serverPlayer(client);
        int x = pos.method_10263();
        for (class_2248 barrel : List.of(ABSTRACT_BARREL, PHANTASMAL_BARREL)) {
            class_2338 base = new class_2338(x += 4, 64, 0), at = base.method_10084();
            world.method_8501(base, stone);
            // Yaw 90 sets the facing the placed barrel gets.
            player.method_36456(90);
            click(client, barrel, base, field_11036, 0);
            class_2680 placed = world.method_8320(at);
            // Compares the facing as placed, after the rotation, and after each of the two
            // mirrors; the last mirror leaves it as placed.
            assertEquals(List.of(field_11034, field_11035, field_11039, field_11034), List.of(placed, placed.method_26186(class_2470.field_11463),
                    placed.method_26185(class_2415.field_11301), placed.method_26185(class_2415.field_11300)).stream().map(s -> s.method_11654(field_12525)).toList());
            // A living entity spawned at z 8 near the barrel is checked afterwards for anger at
            // the opening player.
            class_4836 piglin = new class_4836(world, x, 64, 8);
            world.method_8649(piglin);
            player.method_5814(x, 64, 2);
            client.field_1724.method_5660(true);
            // While sneaking, the click opens no screen.
            click(client, field_8162, at, field_11035, 0);
            assertNull(player.field_7512);
            client.field_1724.method_5660(false);
            click(client, field_8162, at, field_11035, 0);
            class_1707 screen = (class_1707) player.field_7512;
            // The screen has three rows, its inventory is a PhantasmalBEI only for the phantasmal
            // barrel, and the nearby entity is angry at the player's UUID.
            assertEquals(List.of(3, barrel == ABSTRACT_BARREL, player.method_5667()), List.of(screen.method_17388(), !(screen.method_7629() instanceof PhantasmalBEI), piglin.angryAt));
            boolean opened = get(at, field_12537);
            // Six ticks let the recount run; the player still looks inside, so OPEN stays true.
            TestKit.ticks(6);
            boolean recounted = get(at, field_12537);
            player.method_7346();
            boolean closed = get(at, field_12537);
            click(client, field_8162, at, field_11035, 0);
            player.method_5814(x, 64, 20);
            TestKit.ticks(6);
            // After moving 20 blocks away and six ticks, the screen is gone and OPEN is false.
            boolean walkedAwayClosed = !get(at, field_12537) && player.field_7512 == null;
            player.method_5814(x, 64, 2);
            click(client, field_8162, at, field_11035, 0);
            assertEquals(List.of(true, true, false, true, true), List.of(opened, recounted, closed, walkedAwayClosed, get(at, field_12537)));
            for (int slot = 0; slot < 14; slot++) {
                ((class_1263) world.method_8321(at)).method_5447(slot, new class_1799(field_20391, 64));
            }
            // Fourteen full stacks out of 27 slots give 1 + floor(14/27 × 14) = 1 + floor(7.26) =
            // 8.
            assertEquals(8, world.method_8320(at).getComparatorOutput(world, at));
            world.method_8501(at, stone);
            player.method_7346();
            // Replacing the barrel with stone spills all fourteen stacks as item entities at its
            // block position.
            assertEquals(14, world.getEntities().stream().filter(e -> e instanceof class_1542 && e.method_24515().equals(at)).count());
        }
        // Three opens per barrel, for two barrels, add six to the statistic.
        assertEquals(6, player.getStat(class_3468.field_15419.method_14956(class_3468.field_17271)));
    }

    @Test
    void barrelsKeepTheirSlotsWhenTheWorldIsSavedAndLoaded() {
        List<class_1799> stacks = List.of(new class_1799(field_20391, 64), new class_1799(ABSTRACT_COBBLESTONE, 5), new class_1799(field_8550, 16));
        for (class_2248 barrel : List.of(ABSTRACT_BARREL, PHANTASMAL_BARREL)) {
            // The filled barrel sits at pos's x or two past it, with an untouched barrel of the
            // same kind above.
            class_2338 full = new class_2338(pos.method_10263() + (barrel == ABSTRACT_BARREL ? 0 : 2), 64, 0), empty = full.method_10084();
            world.method_8501(full, barrel.method_9564());
            world.method_8501(empty, barrel.method_9564());
            class_2586 before = world.method_8321(full);
            // Fills slots 0, 13 and 26: the first, a middle and the last.
            for (int i = 0; i < 3; i++) {
                ((class_1263) before).method_5447(i * 13, stacks.get(i));
            }
            String slots = slots(full);
            int comparator = world.method_8320(full).getComparatorOutput(world, full);
            // After saving and loading, the world holds a new block entity object with the same
            // slot listing and comparator output. The barrel that was never filled still reads as
            // empty.
            world.saveAndLoad();
            assertNotSame(before, world.method_8321(full));
            assertEquals(List.of(slots, comparator, true), List.of(slots(full), world.method_8320(full).getComparatorOutput(world, full),
                    ((class_1263) world.method_8321(empty)).method_5442()));
        }
    }
    /**
     * Lists every slot as index:stack, empty ones included, so any moved or lost stack changes the
     * string.
     */
    private String slots(class_2338 at) {
        class_1263 inventory = (class_1263) world.method_8321(at);
        String slots = "";
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            slots += slot + ":" + inventory.method_5438(slot) + " ";
        }
        return slots;
    }

    @Test
    void phantasmalRemovalDropsItsChunksBlockTicks() throws Exception {
        // Named for the test's expectation: the east neighbour shares pos's chunk, the west one
        // does not.
        class_2338 sameChunk = pos.method_10093(field_11034), otherChunk = pos.method_10093(field_11039);
        world.method_8501(pos, vis(PHANTASMAL_STONE, false));
        world.method_39279(sameChunk, field_10340, 1000);
        world.method_39279(otherChunk, field_10340, 1000);
        // Turning the hidden phantasmal stone visible leaves the neighbour's pending tick in
        // place.
        world.method_8501(pos, vis(PHANTASMAL_STONE, true));
        class_6757<class_2248> blockTicks = world.method_14196();
        assertTrue(blockTicks.method_8674(sameChunk, field_10340));
        // Replacing the phantasmal stone drops the pending tick in its own chunk but keeps the one
        // in the other chunk.
        world.method_8501(pos, stone);
        assertEquals(List.of(false, true), List.of(blockTicks.method_8674(sameChunk, field_10340), blockTicks.method_8674(otherChunk, field_10340)));
    }
}
