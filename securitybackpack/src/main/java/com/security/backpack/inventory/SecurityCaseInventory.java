package com.security.backpack.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Persistent inventory handler for the Security Case system.
 * It extends ItemStackHandler for easy slot management and NBT serialization.
 */
public class SecurityCaseInventory extends ItemStackHandler {
    private final String tagName;
    /**
     * baseCapacity plus expandedCapacity is the expected slot count, and resize keeps the
     * handler's slot list matching it.
     */
    private int baseCapacity; // Base capacity
    private int expandedCapacity; // Number of slots added by expansions
    /**
     * Null until setPlayer is called; without it changes are only saved on menu close.
     */
    private ServerPlayer player; // Reference to the player owner (server-side only)
    
    public SecurityCaseInventory(int slots, String tagName) {
        super(slots);
        this.tagName = tagName;
        this.baseCapacity = slots;
        this.expandedCapacity = 0;
    }
    
    public SecurityCaseInventory(NonNullList<ItemStack> items, String tagName) {
        super(items);
        this.tagName = tagName;
        this.baseCapacity = items.size();
        this.expandedCapacity = 0;
    }
    
    /**
     * Set the player owner reference (for server-side operations)
     */
    public void setPlayer(ServerPlayer player) {
        this.player = player;
    }
    
    /**
     * Called when inventory contents change - triggers persistent save if player is set
     */
    @Override
    protected void onContentsChanged(int slot) {
        super.onContentsChanged(slot);
        // Save to persistent data whenever inventory changes (server-side only)
        if (player != null && !player.m_9236_().f_46443_) {
            save(player.getPersistentData());
        }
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
        // Save current contents to temporary array
        if (newSize == getSlots()) return;
        ItemStack[] old = new ItemStack[getSlots()];
        for (int i = 0; i < old.length; i++) {
            old[i] = this.getStackInSlot(i);
        }
        // Create new list with new size
        NonNullList<ItemStack> newStacks = NonNullList.m_122780_(newSize, ItemStack.f_41583_);
        // Copy old contents into new list
        for (int i = 0; i < Math.min(old.length, newSize); i++) {
            // When shrinking, stacks past the new size are dropped and not returned anywhere.
            newStacks.set(i, old[i]);
        }
        this.stacks = newStacks;
        // A slot of -1 is used to mean the whole list; it still triggers a save when an owner is
        // set.
        onContentsChanged(-1); // Trigger update
    }

    public void expandCapacity() {
        expandedCapacity++;
        // Increments first, so the new size includes the slot just added.
        resize(baseCapacity + expandedCapacity);
    }

    @Override
    public int getSlots() {
        // Derived from the list that resize replaces, so it always reflects the current size.
        return stacks.size();
    }
    
    /**
     * Save inventory contents to NBT
     */
    public void save(CompoundTag nbt) {
        CompoundTag inventoryTag = new CompoundTag();
        ContainerHelper.m_18973_(inventoryTag, this.stacks);
        saveAdditionalData(inventoryTag);
        // Stored under the tag name, so reading uses that key too.
        nbt.m_128365_(this.tagName, inventoryTag);
    }
    
    /**
     * Save additional data like capacity to NBT
     */
    public void saveAdditionalData(CompoundTag nbt) {
        nbt.m_128405_("BaseCapacity", this.baseCapacity);
        nbt.m_128405_("ExpandedCapacity", this.expandedCapacity);
    }
    
    /**
     * Load inventory contents from NBT
     */
    public void load(CompoundTag nbt) {
        // Items are read before the capacity is applied, so they fill the old-size list, and
        // resize then keeps the items that fit the new size.
        ContainerHelper.m_18980_(nbt.m_128469_(this.tagName), this.stacks);
        // Capacity keys sit inside the named subtag, but this reads them from the outer tag, so
        // they stay unchanged unless present at that level.
        loadAdditionalData(nbt);
    }
    
    /**
     * Load additional data like capacity from NBT, resizing if needed
     */
    public void loadAdditionalData(CompoundTag nbt) {
        if (nbt.m_128441_("BaseCapacity")) {
            this.baseCapacity = nbt.m_128451_("BaseCapacity");
        }
        if (nbt.m_128441_("ExpandedCapacity")) {
            this.expandedCapacity = nbt.m_128451_("ExpandedCapacity");
        }
        int totalCapacity = baseCapacity + expandedCapacity;
        if (this.getSlots() != totalCapacity) {
            resize(totalCapacity);
        }
    }
}
