/*
 * Tests what ModLoader.load sets up. Before loading, sending a packet must throw
 * IllegalStateException. After loading, the menu type and the "Security Backpack" tab exist. An
 * OpenSecurityCaseC2SPacket, once the server has run its queued work, leaves a SecurityCaseScreen
 * open on the client.
 */
package com.security.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.security.backpack.client.SecurityCaseScreen;
import com.security.backpack.network.Networking;
import com.security.backpack.network.OpenSecurityCaseC2SPacket;
import com.security.backpack.registry.ModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingRegistersTheMenuTheTabTheChannelAndTheScreen() throws Exception {
        // Kept ahead of ModLoader.load in this method, where the send is expected to fail.
        assertThrows(IllegalStateException.class, () -> Networking.sendToServer(new OpenSecurityCaseC2SPacket()));

        ModLoader.load();
        TestHost.config("");

        assertNotNull(ModMenus.SECURITY_CASE_MENU.get());
        assertEquals("Security Backpack", SecurityBackpack.TABS.getEntries().iterator().next().get().getDisplayName().getString());
        TestHost.login(0);
        Networking.sendToServer(new OpenSecurityCaseC2SPacket());
        // Lets the server handle the packet and open the menu, whose screen then shows on the
        // client.
        MinecraftServer.runQueuedWork();
        assertInstanceOf(SecurityCaseScreen.class, Minecraft.m_91087_().screen);
    }
}
