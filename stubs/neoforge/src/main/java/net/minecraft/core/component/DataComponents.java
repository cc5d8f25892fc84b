// Stand-in for the game's component types.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DataComponents {

    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>();
}
