// Stand-in for Minecraft's ResourceKey (host class, not the game): a typed name.
package net.minecraft.resources;

public class ResourceKey<T> {

    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Holds no registry name, unlike Minecraft, whose key prints registry / location.
        return "ResourceKey[" + location + "]";
    }
}
