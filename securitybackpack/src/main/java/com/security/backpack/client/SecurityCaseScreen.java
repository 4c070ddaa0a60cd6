package com.security.backpack.client;

import com.security.backpack.SecurityCaseConfig;
import com.security.backpack.inventory.SecurityCaseMenu;
import com.security.backpack.network.ExpandCapacityC2SPacket;
import com.security.backpack.network.Networking;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;

/**
 * Security Case GUI Screen built on Minecraft's vanilla inventory layout:
 * the vanilla inventory background is drawn on the right, and a panel on the
 * left holds the security case slots in a single column. An expand button is
 * placed below the GUI.
 */
public class SecurityCaseScreen extends AbstractContainerScreen<SecurityCaseMenu> {
    
    // Vanilla inventory texture (contains player inventory background)
    private static final ResourceLocation INVENTORY_TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/inventory.png");
    
    // Expansion button
    private Button expandButton;
    
    // ========== Constructor ==========
    
    public SecurityCaseScreen(SecurityCaseMenu menu, Inventory playerInv, Component title) {
        // The base constructor sets default sizes; these overrides must follow it.
        super(menu, playerInv, title);
        
        // Vanilla inventory (176x166) widened by a left panel for the case slots
        this.f_97726_ = 248;
        // 248 = 176 + 72: the left panel is 72 pixels wide and all left-panel math derives from
        // this width.
        this.f_97727_ = 166;
    }
    
    @Override
    protected void m_7856_() {
        super.m_7856_();
        
        // Create expand button below the GUI
        int buttonX = this.f_97735_ + 8; // Left edge of the GUI
        // Placed just past the bottom edge, so it sits outside the textured area.
        int buttonY = this.f_97736_ + this.f_97727_ + 4; // Below the GUI
        
        this.expandButton = Button.m_253074_(
            Component.m_237113_("Expand Capacity"),
            button -> this.handleExpandButtonPressed()
        ).m_252794_(buttonX, buttonY).m_253046_(180, 20).m_253136_();
        
        // Adding it as a renderable widget keeps it in the screen's click and draw lists.
        this.m_142416_(this.expandButton);
        
        // Update button visibility based on current capacity
        this.updateExpandButtonVisibility();
    }
    
    private void handleExpandButtonPressed() {
        // Send packet to server to handle expansion
        Networking.sendToServer(new ExpandCapacityC2SPacket());
        // Close the screen to refresh the menu
        if (Minecraft.m_91087_().f_91074_ != null) {
            // Closing forces the server to reopen a fresh menu; slot positions are fixed when a
            // menu is built, so new slots only show after reopening.
            Minecraft.m_91087_().f_91074_.m_6915_();
        }
    }
    
    private void updateExpandButtonVisibility() {
        // Reports the handler's total capacity, which can be larger than the slots built into this
        // menu.
        int currentSlots = this.f_97732_.getCaseSlots();
        int maxSlots = SecurityCaseConfig.slots + SecurityCaseConfig.maxExpandableSlots;
        
        if (this.expandButton != null) {
            this.expandButton.f_93624_ = currentSlots < maxSlots; // Hide when at max
        }
    }
    
    // ========== Rendering ==========
    
    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        // Draw backgrounds
        int left = this.f_97735_;
        int top = this.f_97736_;

        // Add only the left extension part so the leather panel below the menu isn't recolored.
        int leftExtra = this.f_97726_ - 176; // how much wider this screen is relative to a vanilla one
        // Guards against a screen narrower than the vanilla one, which would otherwise draw a
        // rectangle with negative width.
        if (leftExtra < 0) leftExtra = 0;

        // Solid semi-transparent background (ARGB 0xAARRGGBB): ~53% black
        gfx.m_280509_(left, top, left + leftExtra, top + this.f_97727_, 0x88000000);

        // Subtle separator glow on the dividing edge
        if (leftExtra > 0) {
            int separatorColor = 0x66FFFFFF;
            // A one-pixel column just left of where the vanilla texture begins.
            gfx.m_280509_(left + leftExtra - 1, top, left + leftExtra, top + this.f_97727_, separatorColor);
        }

        // Slot shade + soft outline for the extension slots
        for (Slot slot : this.f_97732_.f_38839_) {
            // Only slots within the left panel are tinted; player slots begin at x 80 and are
            // skipped.
            if (slot.f_40220_ < leftExtra) {
                int sx = left + slot.f_40220_;
                int sy = top + slot.f_40221_;
                int pad = 1;
                int w = 16, h = 16;
                // Each box is 18 by 18, covering the 16-pixel slot plus one pixel on every side.
                int x0 = sx - pad, y0 = sy - pad, x1 = sx + w + pad, y1 = sy + h + pad;
                int fill = 0x66FFD54F; // slight amber tint
                gfx.m_280509_(x0, y0, x1, y1, fill);
                int border = 0xAAFFD54F;
                gfx.m_280509_(x0, y0, x1, y0 + 1, border); // top
                gfx.m_280509_(x0, y1 - 1, x1, y1, border); // bottom
                gfx.m_280509_(x0, y0, x0 + 1, y1, border); // left
                gfx.m_280509_(x1 - 1, y0, x1, y1, border); // right
            }
        }

        // Draw the original vanilla background on the remaining panel to preserve leather texture
        gfx.m_280218_(INVENTORY_TEXTURE, left + leftExtra, top, 0, 0, 176, 166);
    }
    
    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Draw title
        gfx.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 0x404040, false);
        
        // Draw "Inventory" label for player inventory (positioned over leather portion)
        int leftExtra = this.f_97726_ - 176;
        // With a 72-pixel panel the label lands at x 80, level with the first inventory column.
        gfx.m_280614_(this.f_96547_, this.f_169604_, leftExtra + 8, 72, 0x404040, false);

        // Update the expand button's visibility, label and enabled state
        if (this.expandButton != null) {
            // Update button visibility and text based on current capacity
            this.updateExpandButtonVisibility();
            
            int currentSlots = this.f_97732_.getCaseSlots();
            int maxSlots = SecurityCaseConfig.slots + SecurityCaseConfig.maxExpandableSlots;
            
            if (currentSlots >= maxSlots) {
                // Hide button when at max capacity
                this.expandButton.f_93624_ = false;
            } else {
                this.expandButton.f_93624_ = true;
                
                // Calculate next expansion cost
                int baseSlots = SecurityCaseConfig.slots;
                // The tier is one past the slots gained so far, never below 1; for example with 2
                // base and 4 current slots the next tier is 3.
                int nextExpansion = Math.max(1, currentSlots - baseSlots + 1);
                // The same formula must be used by whatever charges the cost, or the label shows a
                // different price than is charged.
                int cost = calculateExpansionCost(nextExpansion);
                
                // Check if player has enough diamonds
                int playerDiamonds = this.countPlayerDiamonds();
                
                if (playerDiamonds >= cost) {
                    // Player has enough diamonds - show normal button
                    this.expandButton.m_93666_(Component.m_237113_("Expand Capacity (" + cost + " Diamonds)"));
                    this.expandButton.f_93623_ = true;
                } else {
                    // Player doesn't have enough diamonds - show red cost
                    this.expandButton.m_93666_(Component.m_237113_("Expand Capacity (§c" + cost + "§r Diamonds)"));
                    // Disabled rather than hidden, so the player still sees the price they cannot
                    // afford.
                    this.expandButton.f_93623_ = false;
                }
            }
        }
    }
    
    /**
     * Calculate the cost for a specific expansion tier
     */
    private int calculateExpansionCost(int expansionTier) {
        SecurityCaseConfig.CostGrowthType growthType = SecurityCaseConfig.costGrowthType;
        int minCost = SecurityCaseConfig.minCost;
        int growthFactor = SecurityCaseConfig.growthFactor;
        
        switch (growthType) {
            case ADDITIVE:
                // For example with min 2 and factor 3, tier 1 costs 2 and tier 3 costs 8.
                return minCost + growthFactor * (expansionTier - 1);
            case EXPONENTIAL:
                // The base is min times factor, so with min 2 and factor 3, tier 2 costs 36; the
                // cast saturates at the int maximum for large results.
                return (int) Math.pow(minCost * growthFactor, expansionTier);
            case FIBONACCI:
                // Does not use min; the factor offsets the sequence, so with factor 3, tier 1
                // gives fib(3) = 2.
                return fibonacci(growthFactor + expansionTier - 1);
            default:
                return minCost + growthFactor * (expansionTier - 1);
        }
    }
    
    /**
     * Count how many diamonds the player has in their inventory
     */
    private int countPlayerDiamonds() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return 0;
        
        // Counts diamonds across the whole local inventory, which may differ from the server's
        // view until synced.
        return player.m_150109_().m_18947_(Items.f_42415_);
    }
    
    private int fibonacci(int n) {
        // Returns n for 0 and 1 and for negatives; grows past the int range after fib(46).
        if (n <= 1) return n;
        int a = 0, b = 1;
        for (int i = 2; i <= n; i++) {
            int temp = a + b;
            a = b;
            b = temp;
        }
        return b;
    }
    
    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // The dimmed background must come first so the GUI draws on top of it, and tooltips must
        // come last so they stay above everything.
        this.m_280273_(gfx);  // Render dimmed background
        super.m_88315_(gfx, mouseX, mouseY, partialTick);  // Render GUI
        this.m_280072_(gfx, mouseX, mouseY);  // Render tooltips
    }
}
