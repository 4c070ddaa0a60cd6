// Stand-in for Minecraft's Item (host class, not the game): an item known by its id.
package net.minecraft.world.item;

public class Item {

    private final String id;

    public Item(String id) {
        this.id = id;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this, 1);
    }

    @Override
    public String toString() {
        // Full id with namespace, unlike Minecraft, whose toString gives the path only.
        return id;
    }
}
