package com.security.backpack;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

/** Plays the host's part for the tests, through the stand-in's loader as the example does. */
final class TestHost {

    /** Loads the world with this server config, given as TOML. */
    static void config(String toml) throws Exception {
        // Each call gets a fresh temporary world, so an earlier test's config never lingers. The
        // file name must match the mod's server config.
        Path dir = Files.createDirectories(Files.createTempDirectory("world").resolve("serverconfig"));
        Files.writeString(dir.resolve("securitybackpack-server.toml"), toml);
        // The loader takes the world directory, which is the parent of serverconfig.
        ModLoader.loadServerConfigs(dir.getParent());
    }

    static ServerPlayer login(int expansions, ItemStack... items) {
        ServerPlayer player = new ServerPlayer("Alex");
        // The tests rely on stacks landing in argument order, starting at hotbar slot 0.
        for (ItemStack stack : items) player.m_150109_().add(stack);
        // Level 0 is left unwritten, so a new player has no stored key at all.
        if (expansions > 0) player.getPersistentData().m_128405_("security_case_expansions", expansions);
        MinecraftServer.login(player);
        return player;
    }

    /** Opens the inventory screen and presses "Open Case", then lets the server take its turn. */
    static void openCase() {
        Minecraft.m_91087_().setScreen(new InventoryScreen(Minecraft.m_91087_().f_91074_));
        click("Open Case");
    }

    static void click(String label) {
        // Matches by label prefix, so "Expand Capacity" finds the button whatever cost it shows. A
        // missing button throws a NullPointerException.
        Minecraft.m_91087_().screen.findButton(label).onPress();
        MinecraftServer.runQueuedWork();
    }

    /** The case screen's expand button, as one frame has drawn it. */
    static Button expandButton() {
        // Draws one frame first, so any label or state that the screen sets while rendering is
        // current.
        Minecraft.m_91087_().screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        return Minecraft.m_91087_().screen.findButton("Expand Capacity");
    }

    static int diamonds(ServerPlayer player) {
        return player.m_150109_().m_18947_(net.minecraft.world.item.Items.f_42415_);
    }
}
