// Stand-in for the game's id, refusing characters the game refuses.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public ResourceLocation {
        if (!(namespace + ":" + path).matches("[a-z0-9_.-]*:[a-z0-9/._-]*")) {
            throw new IllegalArgumentException(namespace + ":" + path);
        }
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation parse(String id) {
        String[] parts = id.split(":", 2);
        // ":sword" gets an empty namespace here; the game gives it minecraft.
        return parts.length == 1 ? new ResourceLocation("minecraft", id) : new ResourceLocation(parts[0], parts[1]);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
