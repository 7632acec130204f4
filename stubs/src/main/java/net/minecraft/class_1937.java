// Stand-in for Minecraft's World: block states and block entities, entities, and the sounds, particles and explosions that happen in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819(0L);
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final class_8109 damageSources = new class_8109();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    protected long time;

    public record Sound(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public record Particle(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { }
    public record Explosion(@Nullable class_1297 source, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) { }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }
    public boolean method_8608() { return field_9236; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public Map<class_2338, class_2680> blockStates() { return java.util.Collections.unmodifiableMap(blockStates); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /** setBlockState: replaces the state, lets the old block react, keeps the block entity in step and updates the neighbours. */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        blockStates.put(pos, state);
        if (!field_9236) {
            old.onStateReplaced(this, pos, state, false);
        } else if (!old.method_27852(state.method_26204())) {
            removeBlockEntity(pos);
        }
        class_2586 entity = blockEntities.get(pos);
        if (entity != null) {
            entity.method_31664(state);
        } else {
            addBlockEntity(pos, state);
        }
        // Neighbours are updated on every call whatever the flags, and no client is told; in
        // Minecraft the flags decide both.
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.getStateForNeighborUpdate(direction.method_10153(), state, this, neighborPos, pos);
            if (updated != neighbor) {
                method_8652(neighborPos, updated, flags);
            }
        }
        return true;
    }
    /** The new block entity that the state's block makes, kept in this world at pos; null when it makes none. */
    @Nullable
    protected class_2586 addBlockEntity(class_2338 pos, class_2680 state) {
        class_2586 entity = state.method_26204() instanceof class_2343 provider ? provider.method_10123(pos, state) : null;
        if (entity != null) {
            entity.method_31662(this);
            blockEntities.put(pos, entity);
        }
        return entity;
    }
    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(class_2338 pos) {
        class_2586 removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.method_11012();
        }
    }
    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).getFluidState(); }
    /**
     * Neither tick scheduler queues anything here; Minecraft runs the scheduled tick after the
     * delay.
     */
    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) { }
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }
    public void removeEntity(class_1297 entity) { entities.remove(entity.method_5628()); }
    @Nullable
    public class_1297 method_8469(int id) { return entities.get(id); }
    public List<class_1297> getEntities() { return new ArrayList<>(entities.values()); }
    public List<class_1657> getPlayers() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity instanceof class_1657 player) {
                players.add(player);
            }
        }
        return players;
    }
    public void tickEntities() {
        time++;
        for (class_1297 entity : getEntities()) {
            entity.method_5773();
        }
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch));
    }
    /** Plays a sound at a point; only a client world plays it. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (field_9236) {
            sounds.add(new Sound(null, x, y, z, sound, category, volume, pitch));
        }
    }
    /**
     * Records particles on either side; in Minecraft only a client world shows particles added
     * this way.
     */
    public void method_8406(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(type, x, y, z, velocityX, velocityY, velocityZ));
    }
    public class_8109 method_48963() { return damageSources; }
    /**
     * Only records the explosion, where Minecraft's also damages entities and breaks blocks.
     */
    public Explosion method_8537(@Nullable class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        Explosion explosion = new Explosion(entity, x, y, z, power, createFire, sourceType);
        explosions.add(explosion);
        return explosion;
    }

    public enum class_7867 { field_40887, field_40888, field_40889, field_40890, field_40891 }
}
