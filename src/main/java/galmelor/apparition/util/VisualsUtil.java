/*
 * Plays one of the five ModSounds values at an entity's x, y and z in that entity's world. Every
 * method passes class_3419.field_15248, 1.0 as the first float and false last. Only the eye method
 * passes 4.0 as the second float; the other four pass 2.0.
 */
package galmelor.apparition.util;

import galmelor.apparition.sounds.ModSounds;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3419;

public class VisualsUtil
{
	public static void addApparitiveEyeSound(class_1297 entity)
	{
		class_1937 world = entity.method_37908();
		// The assert only runs when assertions are enabled; otherwise a null world fails at the
		// method_8486 call with a NullPointerException.
		assert world != null;
		world.method_8486(
			entity.method_23317(),
			entity.method_23318(),
			entity.method_23321(),
			ModSounds.APPARITIVE_EYE_RESONATES,
			class_3419.field_15248,
			1.0F,
			4.0F,
			false
		);
	}

	public static void addAbstractBlocksParticlesSounds(class_1297 entity)
	{
		class_1937 world = entity.method_37908();
		assert world != null;
		world.method_8486(
			entity.method_23317(),
			entity.method_23318(),
			entity.method_23321(),
			ModSounds.ABSTRACT_BLOCK_SHIFTS,
			class_3419.field_15248,
			1.0F,
			2.0F,
			false
		);
	}

	/**
	 * This matches the forward method except for the ModSounds field it passes.
	 */
	public static void addAbstractBlocksParticlesSoundsReverse(class_1297 entity)
	{
		class_1937 world = entity.method_37908();
		assert world != null;
		world.method_8486(
			entity.method_23317(),
			entity.method_23318(),
			entity.method_23321(),
			ModSounds.ABSTRACT_BLOCK_SHIFTS_REVERSE,
			class_3419.field_15248,
			1.0F,
			2.0F,
			false
		);
	}

	public static void addPhantasmalBlocksParticlesSounds(class_1297 entity)
	{
		class_1937 world = entity.method_37908();
		assert world != null;
		world.method_8486(
			entity.method_23317(),
			entity.method_23318(),
			entity.method_23321(),
			ModSounds.PHANTASMAL_BLOCK_SHIFTS,
			class_3419.field_15248,
			1.0F,
			2.0F,
			false
		);
	}

	/**
	 * This matches the forward phantasmal method except for the ModSounds field it passes.
	 */
	public static void addPhantasmalBlocksParticlesSoundsReverse(class_1297 entity)
	{
		class_1937 world = entity.method_37908();
		assert world != null;
		world.method_8486(
			entity.method_23317(),
			entity.method_23318(),
			entity.method_23321(),
			ModSounds.PHANTASMAL_BLOCK_SHIFTS_REVERSE,
			class_3419.field_15248,
			1.0F,
			2.0F,
			false
		);
	}
}
