// Stand-in for Minecraft's ItemStack (host class, not the game): an item and a count, up to 64.
package net.minecraft.world.item;

public class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public int getMaxStackSize() {
        // Always 64 here; Minecraft's depends on the item, such as 16 or 1.
        return 64;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_150930_(Item item) {
        return !m_41619_() && this.item == item;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** Takes amount off this stack into a new one. */
    public ItemStack split(int amount) {
        ItemStack taken = new ItemStack(item, amount);
        m_41774_(amount);
        return taken;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item;
    }
}
