package galmelor.apparition.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galmelor.apparition.effect.ModEffects;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.server.MinecraftServer;

/**
 * Chains effects for each online player. When Abstraction is lost, Molecular Instability follows.
 * When that is lost, the player is punished.
 */
public class ServerTickEvent {

    // Maps to track the last known durations of effects for each player
    private static final Map<class_3222, Integer> abstractionDurations = new HashMap<>();
    /**
     * Entries are keyed by the player object. An entry is removed on a tick when that player has
     * no tracked effect or is no longer online.
     */
    private static final Map<class_3222, Integer> instabilityDurations = new HashMap<>();

    public static void onEndServerTick(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        abstractionDurations.keySet().retainAll(players);
        instabilityDurations.keySet().retainAll(players);
        for (class_3222 player : players) {
            // 20 * 20 = 400 ticks, which is 20 seconds at 20 ticks per second.
            trackEffect(player, ModEffects.ABSTRACTION, abstractionDurations, ModEffects.MOLECULAR_INSTABILITY, 20 * 20); // 20 seconds of Molecular Instability
            // A null next effect tells trackEffect to punish the player on loss instead of
            // applying anything.
            trackEffect(player, ModEffects.MOLECULAR_INSTABILITY, instabilityDurations, null, 0); // NO more Molecular Instability
        }
    }

    // Generate the DamageSource for atomization
    public static class_1282 atomizeDamage(class_1309 attacker) {
        // The key apparition:atomize is rebuilt on every call, and the given entity is passed as
        // the damage source's attacker.
        class_5321<class_8110> atomizeDamageTypeKey = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("apparition", "atomize")
        );
        return attacker.method_37908().method_48963().method_48796(atomizeDamageTypeKey, attacker);
    }

    // Generic method to track an effect and apply another effect if needed
    private static void trackEffect(class_3222 player, class_6880<class_1291> trackedEffect, Map<class_3222, Integer> effectDurations, class_6880<class_1291> nextEffect, int nextEffectDuration) {
        class_1293 currentEffectInstance = player.method_6112(trackedEffect);
        int currentDuration = (currentEffectInstance != null) ? currentEffectInstance.method_5584() : 0;

        // Retrieve the last known duration for this player and effect
        Integer lastDuration = effectDurations.get(player);

        // The first sighting only records a baseline. An effect that disappears on that same tick
        // triggers nothing.
        if (lastDuration == null) {
            // Initialize the last duration if not present
            effectDurations.put(player, currentDuration);
            return;
        }

        // This fires if the effect was present on the last check, whether it ran out or was removed.
        if (currentEffectInstance == null) {
            // Tracked effect no longer present, indicating its duration has expired
            if (lastDuration > 0) { // Tracked effect was present previously
                if (nextEffect != null) {
                    applyEffect(player, nextEffect, nextEffectDuration); // Apply the next effect
                } else if (!player.method_29504()) {
                    causePunishment(player); // Cause punishment if no next effect and player is alive
                }
            }
            // After removal, the next tick re-seeds a baseline instead of comparing.
            effectDurations.remove(player); // Remove entry when tracked effect no longer present
        } else {
            // A normal countdown drops by exactly 1 per tick. A larger drop, such as 300 to 250,
            // applies the next effect while the tracked one is still active. Re-applying the
            // effect with a longer duration makes the difference negative, so it triggers nothing.
            if ((lastDuration - currentDuration) > 1) {
                // The current duration of the tracked effect dropped by more than one tick since the last check
                if (nextEffect != null) {
                    applyEffect(player, nextEffect, nextEffectDuration); // Apply the next effect
                }
                effectDurations.put(player, currentDuration); // Update the map with the new duration
            } else {
                // Update the map with the current duration of the tracked effect
                effectDurations.put(player, currentDuration);
            }
        }
    }

    // Method to apply the specified effect
    private static void applyEffect(class_3222 player, class_6880<class_1291> effect, int duration) {
        class_1293 newEffect = new class_1293(effect, duration, 0);
        player.method_6092(newEffect);
    }

    // Method to cause punishment when the last tracked effect runs out
    private static void causePunishment(class_3222 player) {
        // The explosion is centered on the player's position, with the player as its source
        // entity.
        player.method_37908().method_8537(player, 
                                          player.method_23317(), 
                                          player.method_23318(), 
                                          player.method_23321(), 
                                          3.0F, 
                                          false, 
                                          class_1937.class_7867.field_40890);
        // Apply atomize damage
        class_1282 atomizeDamage = atomizeDamage(player);
        // Integer.MAX_VALUE is far above any normal health pool.
        player.method_5643(atomizeDamage, Integer.MAX_VALUE);
    }
}
