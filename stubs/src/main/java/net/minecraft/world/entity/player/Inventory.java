// Stand-in for Minecraft's Inventory (host class, not the game): the player's 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {

    public final Player f_35978_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public int m_6643_() {
        // 36 here; Minecraft's counts armor and offhand too, giving 41.
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public int m_18947_(Item item) {
        return items.stream().filter(stack -> stack.m_150930_(item)).mapToInt(ItemStack::m_41613_).sum();
    }

    /** Puts the stack in by the game's rules; false where some of it did not fit. */
    public boolean add(ItemStack stack) {
        List<Slot> slots = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            slots.add(new Slot(this, i, 0, 0));
        }
        AbstractContainerMenu.moveInto(stack, slots);
        return stack.m_41619_();
    }
}
