/*
 * Holds the case's item slots and tracks its size as a base count plus bought expansions, growing
 * or shrinking the backing list while keeping items in the slots that still fit. The capacity
 * fields and the real slot count can differ until resize or loadAdditionalData brings them
 * together. load and save move the items and the two counts through an NBT compound stored under
 * the name given at construction.
 */
package com.security.backpack.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class SecurityCaseInventory extends ItemStackHandler {
    private final String tagName;

    /**
     * Base and expanded capacity are plain counters; the setters change neither the slot list nor
     * its size.
     */
    private int baseCapacity;
    private int expandedCapacity;

    public SecurityCaseInventory(int slots, String tagName) {
        super(slots);
        this.tagName = tagName;
        this.baseCapacity = slots;
        this.expandedCapacity = 0;
    }

    public SecurityCaseInventory(NonNullList<ItemStack> stacks, String tagName) {
        super(stacks);
        this.tagName = tagName;
        this.baseCapacity = stacks.size();
        this.expandedCapacity = 0;
    }

    public int getTotalCapacity() {
        return baseCapacity + expandedCapacity;
    }

    public int getBaseCapacity() {
        return baseCapacity;
    }

    public void setBaseCapacity(int baseCapacity) {
        this.baseCapacity = baseCapacity;
    }

    public int getExpandedCapacity() {
        return expandedCapacity;
    }

    public void setExpandedCapacity(int expandedCapacity) {
        this.expandedCapacity = expandedCapacity;
    }

    public void resize(int newSize) {
        if (newSize == getSlots()) return;

        // Stacks are collected before the list is swapped out, since afterwards only the new list
        // is reachable through stacks.
        ItemStack[] old = new ItemStack[getSlots()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getStackInSlot(i);
        }

        NonNullList<ItemStack> newStacks = NonNullList.m_122780_(newSize, ItemStack.f_41583_);

        // Shrinking drops the tail: going from 30 to 27 slots keeps slots 0 to 26 and loses
        // whatever sat in 27 to 29, while growing fills the new slots with the default stack given
        // to the list above.
        for (int i = 0; i < Math.min(old.length, newSize); i++) {
            newStacks.set(i, old[i]);
        }

        this.stacks = newStacks;
        onContentsChanged(-1);
    }

    public void expandCapacity() {
        this.expandedCapacity += 1;
        resize(baseCapacity + expandedCapacity);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    public void load(CompoundTag playerTag) {
        CompoundTag data = playerTag.m_128469_(tagName);

        // Items are read into the list at its current size, before loadAdditionalData may resize
        // it.
        ContainerHelper.m_18980_(data, this.stacks);

        loadAdditionalData(playerTag);
    }

    public void save(CompoundTag playerTag) {
        CompoundTag data = new CompoundTag();

        ContainerHelper.m_18973_(data, this.stacks);

        saveAdditionalData(data);

        playerTag.m_128365_(tagName, data);
    }

    public void saveAdditionalData(CompoundTag nbt) {
        nbt.m_128405_("BaseCapacity", baseCapacity);
        nbt.m_128405_("ExpandedCapacity", expandedCapacity);
    }

    public void loadAdditionalData(CompoundTag nbt) {
        if (nbt.m_128441_("BaseCapacity")) {
            baseCapacity = nbt.m_128451_("BaseCapacity");
        }
        if (nbt.m_128441_("ExpandedCapacity")) {
            expandedCapacity = nbt.m_128451_("ExpandedCapacity");
        }
        int totalCapacity = baseCapacity + expandedCapacity;
        if (this.getSlots() != totalCapacity) {
            resize(totalCapacity);
        }
    }
}
