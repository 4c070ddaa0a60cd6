// Stand-in for Forge's NetworkHooks (host class, not Forge): opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {

    /**
     * Closes the player's open menu, builds the server menu, then builds the client menu from the
     * extra data through its menu type and opens the screen bound to that type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        // Forge also calls initMenu and posts PlayerContainerEvent.Open here; this only assigns
        // the menu.
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(data);
        Minecraft minecraft = Minecraft.m_91087_();
        Inventory clientInventory = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = menu.getType().create(id, clientInventory, data);
        minecraft.setScreen(MenuScreens.create(clientMenu, clientInventory, provider.getDisplayName()));
    }
}
