/*
 * Runs a scripted session of the mod from text commands. main loads the mod and the server config
 * and logs one ServerPlayer in. For each non-blank input line it echoes the line, passes the first
 * word and the rest to act, runs the server's queued work and calls show. act changes the game
 * through the client's screen, the open menu or the server. show prints the new chat, the screen,
 * the menu slots and the inventory. Both methods share the static player, which the die action
 * replaces, and chatShown.
 */
package com.security.backpack.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The host's part, through the stand-in: loads the mod as Forge would, loads the world's server
 * config from serverconfig/securitybackpack-server.toml under the working directory, logs one
 * player in and plays the actions read from standard input, one a line, printing after each what
 * the player would see.
 */
public class Example {

    /**
     * The one player every action and print uses. It is read through this field each time, because
     * the die action swaps in the player that respawn returns.
     */
    private static ServerPlayer player;
    /**
     * How many entries of player.chat are already printed. show prints from this index to the end
     * and moves it forward, so each chat line appears once.
     */
    private static int chatShown;

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ModLoader.loadServerConfigs(Path.of(""));
        player = new ServerPlayer("Steve");
        MinecraftServer.login(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            // The limit of 2 keeps everything after the first run of spaces as one argument. For
            // example, "give minecraft:dirt 5" gives action "give" and argument "minecraft:dirt
            // 5". A one-word line gives an empty argument.
            String[] words = line.trim().split("\\s+", 2);
            act(words[0], words.length > 1 ? words[1] : "");
            // Drained after every action so that anything the action queued for the server, such
            // as a packet sent by a button, takes effect before show prints the state.
            MinecraftServer.runQueuedWork();
            show();
        }
    }

    private static void act(String action, String argument) {
        Minecraft minecraft = Minecraft.m_91087_();
        switch (action) {
            case "give" -> {
                String[] parts = argument.split("\\s+");
                Item item = Items.byId(parts[0]);
                // The || checks short-circuit, so parts[1] is only read once there are exactly two
                // parts. The \d{1,4} pattern allows 0 to 9999, so parseInt cannot overflow. For
                // example, "give minecraft:dirt 12345" prints the usage line, while a count of 0
                // passes.
                if (item == null || parts.length != 2 || !parts[1].matches("\\d{1,4}")) {
                    System.out.println("usage: give ITEM COUNT, ITEM one of minecraft:diamond, minecraft:cobblestone, minecraft:dirt");
                } else if (!player.m_150109_().add(new ItemStack(item, Integer.parseInt(parts[1])))) {
                    // Reached when add on the player's Inventory returns false. Nothing here
                    // retries the add or drops the rest.
                    System.out.println("the inventory is full; the rest is left out");
                }
            }
            // Minecraft.setScreen runs the screen's init and then posts ScreenEvent.Init.Post, so
            // listeners can add their buttons to the new inventory screen.
            case "inventory" -> minecraft.setScreen(new InventoryScreen(minecraft.f_91074_));
            case "click" -> {
                // findButton matches a label prefix, so "click Expand Capacity" finds "Expand
                // Capacity (4 Diamonds)". onPress does nothing on a hidden or inactive button, so
                // such a click passes silently.
                Button button = minecraft.screen == null ? null : minecraft.screen.findButton(argument);
                if (button == null) System.out.println("no button \"" + argument + "\" on the open screen");
                else button.onPress();
            }
            case "shift" -> {
                AbstractContainerMenu menu = player.containerMenu;
                // The pattern has no sign, so negative indices never reach parseInt. The index
                // counts over the whole menu, the same numbering that show prints in brackets.
                if (menu == null || !argument.matches("\\d{1,4}") || Integer.parseInt(argument) >= menu.f_38839_.size()) {
                    System.out.println("no slot " + argument + " in the open menu");
                } else {
                    menu.m_7648_(player, Integer.parseInt(argument));
                }
            }
            case "close" -> minecraft.f_91074_.m_6915_();
            case "die" -> {
                // From here on, the player returned by respawn is the one acted on. chatShown
                // restarts at 0 so that player's chat is printed from its first line.
                player = MinecraftServer.respawn(player);
                chatShown = 0;
                System.out.println(player.m_7755_().getString() + " died and respawned");
            }
            case "logout" -> {
                MinecraftServer.logout(player);
                // The same player object is logged back in, so whatever it holds carries over.
                MinecraftServer.login(player);
                System.out.println(player.m_7755_().getString() + " logged out and back in");
            }
            default -> System.out.println("unknown action: " + action);
        }
    }

    private static void show() {
        while (chatShown < player.chat.size()) {
            System.out.println("chat: " + player.chat.get(chatShown++));
        }
        Screen screen = Minecraft.m_91087_().screen;
        if (screen == null) {
            System.out.println("screen: none");
        } else {
            System.out.println("screen: " + screen.getTitle().getString());
            GuiGraphics gfx = new GuiGraphics();
            // A fresh GuiGraphics records one frame. Only its "text" entries are printed, and
            // fills and blits are dropped. The buttons are listed after this render, so they show
            // whatever label and state the frame left them with.
            screen.m_88315_(gfx, 0, 0, 0);
            gfx.drawn.stream().filter(drawn -> drawn.startsWith("text")).forEach(drawn -> System.out.println("  " + drawn));
            for (Button button : screen.renderables) {
                System.out.println("  button \"" + button.getMessage().getString() + "\" "
                        + (button.f_93624_ ? "visible" : "hidden") + ", " + (button.f_93623_ ? "active" : "inactive"));
            }
        }
        if (player.containerMenu != null) {
            StringBuilder caseSlots = new StringBuilder("case slots:");
            StringBuilder playerSlots = new StringBuilder("player slots in the menu:");
            for (int i = 0; i < player.containerMenu.f_38839_.size(); i++) {
                Slot slot = player.containerMenu.f_38839_.get(i);
                // SlotItemHandler slots are listed as the case's, and other slots only where
                // m_6657_ is true. i is the menu-wide index that the shift action takes.
                if (slot instanceof SlotItemHandler) caseSlots.append(" [").append(i).append("] ").append(slot.m_7993_());
                else if (slot.m_6657_()) playerSlots.append(" [").append(i).append("] ").append(slot.m_7993_());
            }
            System.out.println(caseSlots);
            System.out.println(playerSlots);
        }
        StringBuilder items = new StringBuilder("inventory:");
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) items.append(" [").append(i).append("] ").append(inventory.m_8020_(i));
        }
        // If the builder is still only its prefix, nothing was appended because every slot had
        // m_41619_ true, and "inventory: empty" is printed instead.
        System.out.println(items.length() == "inventory:".length() ? "inventory: empty" : items);
    }
}
