package com.security.backpack.client;

import com.security.backpack.SecurityBackpack;
import com.security.backpack.network.Networking;
import com.security.backpack.network.OpenSecurityCaseC2SPacket;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side event handlers for the Security Backpack mod.
 * Handles adding the custom button to the player inventory screen.
 */
@Mod.EventBusSubscriber(modid = SecurityBackpack.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SecurityBackpackClientEvents {
    
    /**
     * Runs after the screen has laid out its widgets, so the screen-relative size and position are
     * final when the button is added.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        
        // Only add button to player inventory screen
        if (!(screen instanceof InventoryScreen)) {
            return;
        }
        
        // Button position at top-left of inventory screen - avoid hotbar and inventory
        int buttonX = 6;
        // Absolute screen coordinates, not relative to the inventory panel, so the button stays in
        // the corner at any window size.
        int buttonY = 6;
        
        // Create the "Open Case" button - clicking opens the security case
        Button openButton = Button.m_253074_(
                Component.m_237115_("button.securitybackpack.open"),
                button -> Networking.sendToServer(new OpenSecurityCaseC2SPacket())
        ).m_252987_(buttonX, buttonY, 60, 20).m_253136_();
        
        // Registering through the event is what makes the button both drawn and clickable.
        event.addListener(openButton);
    }
}
