/*
 * Binds the security case menu type to SecurityCaseScreen so the client builds that screen when
 * the menu opens. The class declares no event handlers, so the binding exists only once init has
 * been called.
 */
package com.security.backpack.client;

import com.security.backpack.SecurityBackpack;
import com.security.backpack.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SecurityBackpack.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    
    // Bind the security case menu type to its screen
    public static void init() {
        MenuScreens.m_96206_(ModMenus.SECURITY_CASE_MENU.get(), SecurityCaseScreen::new);
    }
}
