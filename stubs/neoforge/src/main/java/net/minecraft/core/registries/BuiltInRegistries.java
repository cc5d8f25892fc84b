// Stand-in for the game's item registry.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries extends LinkedHashMap<ResourceLocation, Item> {

    /**
     * Never frozen, unlike the game's registries.
     */
    public static final BuiltInRegistries ITEM = new BuiltInRegistries();
}
