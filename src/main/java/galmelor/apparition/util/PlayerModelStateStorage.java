package galmelor.apparition.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_591;
import net.minecraft.class_742;

public class PlayerModelStateStorage
{

	/**
	 * One snapshot per player; saving again for the same UUID replaces the earlier one until
	 * clearState removes it.
	 */
	private static final Map<UUID, Map<String, Boolean>> playerModelStates = new HashMap<>();

	// Store the model state of a player
	public static void saveState(class_742 player, class_591<class_742> model)
	{
		// Callers must read back with these exact six keys.
		Map<String, Boolean> states = new HashMap<>();
		states.put("hat", model.field_3394.field_3665);
		states.put("jacket", model.field_3483.field_3665);
		states.put("leftPants", model.field_3482.field_3665);
		states.put("rightPants", model.field_3479.field_3665);
		states.put("leftSleeve", model.field_3484.field_3665);
		states.put("rightSleeve", model.field_3486.field_3665);
		playerModelStates.put(player.method_5667(), states);
	}

	// Retrieve the stored state for a given player
	public static Map<String, Boolean> getState(class_742 player)
	{
		// An unknown player gets a fresh empty map, never null; get() on it returns null, and
		// writes to it are not stored.
		return playerModelStates.getOrDefault(player.method_5667(), new HashMap<>());
	}

	// Remove the stored state for a given player
	public static void clearState(class_742 player)
	{
		playerModelStates.remove(player.method_5667());
	}
}
