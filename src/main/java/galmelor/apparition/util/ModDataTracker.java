/*
 * Creates one Boolean key for class_1657 and flips its value on a given player.
 */
package galmelor.apparition.util;

import net.minecraft.class_1657;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_742;

public class ModDataTracker
{
	public static final class_2940<Boolean> TOTALLY_ABSTRACT;

	static
	{
		TOTALLY_ABSTRACT = class_2945.method_12791(class_1657.class, class_2943.field_13323);
	}

	public static void toggleTotallyAbstract(class_742 player)
	{
		boolean currentState = player.method_5841().method_12789(TOTALLY_ABSTRACT);
		// Writes the negation of the value just read, so two calls restore the start value.
		player.method_5841().method_12778(TOTALLY_ABSTRACT, !currentState);
	}

	public static void initialize()
	{
	}
}
