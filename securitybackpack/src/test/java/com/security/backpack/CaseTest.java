/*
 * Tests opening the Security Case with slots set to 3. Each test logs in a fresh player through
 * TestHost. It opens the case either with the inventory screen's "Open Case" button or with
 * Networking.openSecurityCaseMenu directly. It then inspects the client's screen, the server's
 * menu or the player's persistent data. The menu's case slots come first, followed by the player's
 * 27 slots and hotbar.
 */
package com.security.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.security.backpack.client.SecurityCaseScreen;
import com.security.backpack.inventory.SecurityCaseInventory;
import com.security.backpack.network.Networking;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CaseTest {

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
        // Three differs from the default of 2, so a count of 3 shows the configured value was
        // used.
        TestHost.config("slots = 3");
    }

    private static int clientCaseSlots() {
        // Takes the slot count of the client screen's menu minus the 36 player slots. For example,
        // 39 slots give 3 case slots.
        return ((SecurityCaseScreen) Minecraft.m_91087_().screen).getMenu().f_38839_.size() - 36;
    }

    @Test
    void openCaseButtonOnTheInventoryScreenOpensTheConfiguredCase() {
        TestHost.login(0);
        TestHost.openCase();
        // The open screen no longer has an "Open Case" button, which shows the click replaced the
        // inventory screen with the case screen.
        assertNull(Minecraft.m_91087_().screen.findButton("Open Case"));
        assertEquals(3, clientCaseSlots());
    }

    @Test
    void openingRestoresTheSavedItems() {
        ServerPlayer player = TestHost.login(0);
        // A 3-slot inventory saved under the same key fits the configured case. Since case slots
        // lead the menu, saved slot 2 appears as menu slot 2.
        SecurityCaseInventory saved = new SecurityCaseInventory(3, "security_case_items");
        saved.setStackInSlot(2, new ItemStack(Items.DIRT, 5));
        saved.save(player.getPersistentData());
        TestHost.openCase();
        assertEquals("5 minecraft:dirt", player.containerMenu.f_38839_.get(2).m_7993_().toString());
    }

    @Test
    void shiftClickMovesBetweenPlayerAndCaseAndClosingSaves() {
        ServerPlayer player = TestHost.login(0, new ItemStack(Items.COBBLESTONE, 10));
        // Without an owner set, the case is saved only when its menu closes.
        Networking.openSecurityCaseMenu(player, new SecurityCaseInventory(3, "security_case_items"));
        AbstractContainerMenu menu = player.containerMenu;
        // Index 30 is the first hotbar slot, where login put the cobblestone. Shifting it fills
        // case slot 0. Shifting slot 0 back lands the stack in inventory slot 8, which is menu
        // index 38.
        int hotbarStart = 3 + 27;
        menu.m_7648_(player, hotbarStart);
        assertEquals("10 minecraft:cobblestone", menu.f_38839_.get(0).m_7993_().toString());
        menu.m_7648_(player, 0);
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_());
        assertEquals(10, player.m_150109_().m_8020_(8).m_41613_());
        menu.m_7648_(player, hotbarStart + 8);
        Minecraft.m_91087_().f_91074_.m_6915_();
        SecurityCaseInventory saved = new SecurityCaseInventory(3, "security_case_items");
        // A fresh inventory loaded from the persistent data shows what the close wrote.
        saved.load(player.getPersistentData());
        assertEquals(10, saved.getStackInSlot(0).m_41613_());
        assertNull(player.containerMenu);
    }

    @Test
    void openSecurityCaseMenuGivesTheClientAsManySlotsAsTheInventory() {
        ServerPlayer player = TestHost.login(0);
        // Five differs from the configured 3, so the client's count is shown to follow the
        // inventory passed in, not the config.
        Networking.openSecurityCaseMenu(player, new SecurityCaseInventory(5, "security_case_items"));
        assertEquals(5, clientCaseSlots());
        assertNotNull(player.containerMenu);
    }
}
