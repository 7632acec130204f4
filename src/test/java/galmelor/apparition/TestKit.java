package galmelor.apparition;

import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** What the tests share: the game this JVM started, fresh players and places, and clicks. */
final class TestKit {
    static final StandInGame GAME = StandInGame.get();
    private static final AtomicInteger NEXT = new AtomicInteger();

    private TestKit() {
    }
    /** A new client in this process, joined as a player of its own. */
    static class_310 join() {
        return GAME.joinClient("Player" + NEXT.incrementAndGet());
    }
    static class_3222 serverPlayer(class_310 client) {
        return client.connection.player;
    }
    static class_3218 world() {
        return GAME.server.method_30002();
    }
    /** A block position far from every other test's. */
    static class_2338 freshPos() {
        return new class_2338(NEXT.incrementAndGet() * 64, 64, 0);
    }
    /** A click on the given face of a block, at the face's centre shifted up by dy. */
    static class_3965 hit(class_2338 pos, class_2350 side, double dy) {
        return new class_3965(new class_243(pos.method_10263() + 0.5 + side.offsetX * 0.5, pos.method_10264() + 0.5 + side.offsetY * 0.5 + dy,
                pos.method_10260() + 0.5 + side.offsetZ * 0.5), side, pos, false);
    }
    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            GAME.tick();
        }
    }
}
