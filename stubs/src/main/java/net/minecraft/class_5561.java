// Stand-in for Minecraft's ViewerCountManager: counts the players looking into a container.
package net.minecraft;

/**
 * Counts viewers as containers open and close, or by a periodic recount, and calls the open and
 * close hooks when the count leaves or reaches zero.
 */
public abstract class class_5561 {
    private int viewerCount;

    protected abstract void method_31681(class_1937 world, class_2338 pos, class_2680 state);
    protected abstract void method_31683(class_1937 world, class_2338 pos, class_2680 state);
    protected abstract void method_31682(class_1937 world, class_2338 pos, class_2680 state, int oldViewerCount, int newViewerCount);
    protected abstract boolean method_31679(class_1657 player);

    /** openContainer. */
    public void method_31684(class_1657 player, class_1937 world, class_2338 pos, class_2680 state) {
        int old = viewerCount++;
        if (old == 0) {
            // Unlike Minecraft, no container game events are emitted on open or close.
            method_31681(world, pos, state);
            world.method_39279(pos, state.method_26204(), 5);
        }
        method_31682(world, pos, state, old, viewerCount);
    }
    /** closeContainer. */
    public void method_31685(class_1657 player, class_1937 world, class_2338 pos, class_2680 state) {
        int old = viewerCount--;
        if (viewerCount == 0) {
            method_31683(world, pos, state);
        }
        method_31682(world, pos, state, old, viewerCount);
    }
    /** updateViewerCount: recounts the players within five blocks who look inside, and checks again in five ticks. */
    public void method_20293(class_1937 world, class_2338 pos, class_2680 state) {
        int counted = 0;
        for (class_1657 player : world.getPlayers()) {
            if (Math.abs(player.method_23317() - pos.method_10263() - 0.5) <= 5.5 && Math.abs(player.method_23318() - pos.method_10264() - 0.5) <= 5.5
                    && Math.abs(player.method_23321() - pos.method_10260() - 0.5) <= 5.5 && method_31679(player)) {
                counted++;
            }
        }
        int old = viewerCount;
        if (old != counted) {
            if (counted != 0 && old == 0) {
                method_31681(world, pos, state);
            } else if (counted == 0) {
                method_31683(world, pos, state);
            }
            viewerCount = counted;
            method_31682(world, pos, state, old, counted);
        }
        if (counted > 0) {
            world.method_39279(pos, state.method_26204(), 5);
        }
    }
}
