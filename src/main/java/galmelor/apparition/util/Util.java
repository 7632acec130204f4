package galmelor.apparition.util;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;

public class Util
{
	/**
	 * Looks up the Item registered for a given Block. If no Item was found, returns Items.AIR.
	 * @param block The input block
	 * @return Either the Item for the block or Items.AIR
	 */
	public static class_1792 fromBlock(class_2248 block)
	{
		// A read-only lookup: unmatched blocks add nothing to the map.
		return class_1792.field_8003.getOrDefault(block, class_1802.field_8162);
	}
}
