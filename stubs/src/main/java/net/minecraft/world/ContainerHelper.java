// Stand-in for Minecraft's ContainerHelper (host class, not the game): a stack list saved by slot index.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ContainerHelper {

    /** Writes the non-empty stacks under "Items", each keyed by its slot index. */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> stacks) {
        // A compound keyed by slot, unlike Minecraft's list of entries with a Slot byte.
        CompoundTag items = new CompoundTag();
        for (int slot = 0; slot < stacks.size(); slot++) {
            ItemStack stack = stacks.get(slot);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.putString("id", stack.getItem().toString());
            entry.m_128405_("Count", stack.m_41613_());
            items.m_128365_(String.valueOf(slot), entry);
        }
        tag.m_128365_("Items", items);
        return tag;
    }

    /** Reads the stacks back into their slots; a slot past the list's size is skipped. */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> stacks) {
        CompoundTag items = tag.m_128469_("Items");
        for (String key : items.getAllKeys()) {
            int slot = Integer.parseInt(key);
            CompoundTag entry = items.m_128469_(key);
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, new ItemStack(Items.byId(entry.getString("id")), entry.m_128451_("Count")));
            }
        }
    }
}
