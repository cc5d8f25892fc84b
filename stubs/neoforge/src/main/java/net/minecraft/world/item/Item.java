// Stand-in for the game's item: only its components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;

public class Item {

    private final DataComponentMap components;

    public Item(DataComponentMap components) {
        this.components = components;
    }

    public DataComponentMap components() {
        return components;
    }
}
