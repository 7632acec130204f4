// Stand-in for Minecraft's RegistryWrapper: its WrapperLookup is the way to the registries that a save or load is handed.
package net.minecraft;

public interface class_7225 {
    /** WrapperLookup: the stand-in's stacks name their items in the static item registry, so it holds nothing of its own. */
    interface class_7874 {
    }
}
