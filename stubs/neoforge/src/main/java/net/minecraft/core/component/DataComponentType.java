// Stand-in for the game's component type.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
