// Stand-in for Forge's item registry, item to id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;

import net.minecraft.world.item.Item;

public class ForgeRegistries extends LinkedHashMap<Item, String> {

    public static final ForgeRegistries ITEMS = new ForgeRegistries();

    public String getKey(Item item) {
        return get(item);
    }
}
