/*
 * Builds five class_3414 values, each from an id in the "apparition" namespace, and registers each
 * into class_7923.field_41172 while the class loads; VisualsUtil then reads the fields.
 */
package galmelor.apparition.sounds;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds
{
	public static final class_3414 APPARITIVE_EYE_RESONATES = registerSoundEvent("apparative_eye_resonates");
	public static final class_3414 ABSTRACT_BLOCK_SHIFTS = registerSoundEvent("abstract_block_shifts");
	public static final class_3414 ABSTRACT_BLOCK_SHIFTS_REVERSE = registerSoundEvent("abstract_block_shifts_reverse");
	public static final class_3414 PHANTASMAL_BLOCK_SHIFTS = registerSoundEvent("phantasmal_block_shifts");
	public static final class_3414 PHANTASMAL_BLOCK_SHIFTS_REVERSE = registerSoundEvent("phantasmal_block_shifts_reverse");

	private static class_3414 registerSoundEvent(String name)
	{
		class_2960 id = class_2960.method_60655("apparition", name);
		// The field gets the same instance that class_2378.method_10230 registered, under the id
		// it was built from.
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}

	/**
	 * The body is empty, but calling it forces the class to load, which runs the field
	 * initializers and so all the registrations.
	 */
	public static void initialize()
	{
	}
}
