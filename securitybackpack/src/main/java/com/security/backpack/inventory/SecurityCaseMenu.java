package com.security.backpack.inventory;

import com.security.backpack.registry.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu for the Security Case. The case storage slots are placed in a column on the
 * left panel, followed by the player's main inventory rows and hotbar at the
 * vanilla inventory positions shifted right.
 */
public class SecurityCaseMenu extends AbstractContainerMenu {
    /**
     * Case slots occupy menu indices from 0 to caseSlots minus 1, then come 27 main inventory
     * slots, then 9 hotbar slots; quick-move relies on this order.
     */
    private final IItemHandler itemHandler;
    private final int caseSlots;
    private final Player owner; // Direct reference to the player - no UUID lookup needed

    /**
     * Constructor used when the menu is created from a network buffer.
     * @param id menu ID
     * @param playerInventory player's inventory
     * @param extraData packet buffer with the number of slots
     */
    public SecurityCaseMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        super(ModMenus.SECURITY_CASE_MENU.get(), id);
        // Fallback used when the opening packet carries no slot count.
        int slots = 2; // Default fallback
        if (extraData != null && extraData.isReadable()) {
            slots = extraData.m_130242_();
        }
        // Create an empty inventory storage of the received size
        this.itemHandler = new SecurityCaseInventory(slots, "security_case_items");
        this.caseSlots = itemHandler.getSlots();
        this.owner = playerInventory.f_35978_;
        
        int leftX = 8;
        int startY = 18;
        for (int i = 0; i < caseSlots; i++) {
            // One column of case slots, 18 pixels apart; many slots run past the 166-pixel panel
            // height.
            this.m_38897_(new SlotItemHandler(itemHandler, i, leftX, startY + i * 18));
        }
        
        // Add main inventory slots (27 slots, 3 rows of 9)
        int invX = 80;
        int invY = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 are the main rows; 0 to 8 are the hotbar.
                int slotIndex = col + row * 9 + 9; // Start from slot 9 (first row of inventory)
                int x = invX + col * 18;
                int y = invY + row * 18;
                this.m_38897_(new Slot(playerInventory, slotIndex, x, y));
            }
        }
        
        // Add hotbar slots (9 slots)
        int hotbarY = 142;
        for (int col = 0; col < 9; col++) {
            int slotIndex = col; // First 9 slots (0-8) are hotbar
            int x = invX + col * 18;
            this.m_38897_(new Slot(playerInventory, slotIndex, x, hotbarY));
        }
    }

    /**
     * Constructor used with an existing security case inventory handler.
     * @param id menu ID
     * @param playerInventory player's inventory
     * @param itemHandler the security case inventory handler
     */
    public SecurityCaseMenu(int id, Inventory playerInventory, IItemHandler itemHandler) {
        super(ModMenus.SECURITY_CASE_MENU.get(), id);
        this.itemHandler = itemHandler;
        this.caseSlots = itemHandler.getSlots();
        this.owner = playerInventory.f_35978_;
        
        int leftX = 8;
        int startY = 18;
        for (int i = 0; i < caseSlots; i++) {
            this.m_38897_(new SlotItemHandler(itemHandler, i, leftX, startY + i * 18));
        }
        
        // Add main inventory slots (27 slots, 3 rows of 9)
        int invX = 80;
        int invY = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotIndex = col + row * 9 + 9; // Start from slot 9 (first row of inventory)
                int x = invX + col * 18;
                int y = invY + row * 18;
                this.m_38897_(new Slot(playerInventory, slotIndex, x, y));
            }
        }
        
        // Add hotbar slots (9 slots)
        int hotbarY = 142;
        for (int col = 0; col < 9; col++) {
            int slotIndex = col; // First 9 slots (0-8) are hotbar
            int x = invX + col * 18;
            this.m_38897_(new Slot(playerInventory, slotIndex, x, hotbarY));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always valid, so the menu never closes on its own from a range or state check.
        return true;
    }

    public int getCaseSlots() {
        // Reports total capacity, which can grow past caseSlots after expandCapacity without the
        // menu gaining slots.
        if (itemHandler instanceof SecurityCaseInventory inv) {
            return inv.getTotalCapacity();
        }
        return caseSlots;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            itemstack = stackInSlot.m_41777_();
            // Uses the slot count fixed at build time, so the index ranges match the slots
            // actually added.
            int caseEnd = this.caseSlots;
            int playerInvStart = caseEnd;
            int playerInvEnd = playerInvStart + 27;
            int hotbarStart = playerInvEnd;
            int hotbarEnd = hotbarStart + 9;
            if (index < caseEnd) {
                // Case to player: tries the hotbar end first because the last argument is true.
                if (!this.m_38903_(stackInSlot, playerInvStart, hotbarEnd, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Player to case: fills case slots from the first one.
                if (!this.m_38903_(stackInSlot, 0, caseEnd, false)) {
                    return ItemStack.f_41583_;
                }
            }
            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemstack;
    }
    
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Save changes when GUI is closed (server-side only)
        if (player != null && !player.m_9236_().f_46443_) {
            if (this.itemHandler instanceof SecurityCaseInventory inv) {
                // Writes through the player passed in, not the stored owner, so whoever closes the
                // menu receives the data.
                inv.save(player.getPersistentData());
            }
        }
    }
    
    /**
     * Expand capacity for this GUI session
     */
    public void expandCapacity() {
        // Only grows the handler; slots shown in this menu stay unchanged until it is reopened.
        if (this.itemHandler instanceof SecurityCaseInventory inv) {
            inv.expandCapacity();
        }
    }
}
