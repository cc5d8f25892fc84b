// Stand-in for the game's component map, its own builder.
package net.minecraft.core.component;

import java.util.HashMap;

public class DataComponentMap extends HashMap<DataComponentType<?>, Object> {

    public static DataComponentMap builder() {
        return new DataComponentMap();
    }

    public DataComponentMap addAll(DataComponentMap map) {
        putAll(map);
        return this;
    }

    public <T> DataComponentMap set(DataComponentType<T> type, T value) {
        put(type, value);
        return this;
    }

    /**
     * Returns this mutable map itself; the game builds a separate immutable one.
     */
    public DataComponentMap build() {
        return this;
    }
}
