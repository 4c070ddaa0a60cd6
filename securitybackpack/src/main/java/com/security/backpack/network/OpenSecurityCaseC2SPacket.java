/*
 * Opens the security case for the requesting player on the server thread. Capacity is the
 * configured base slots plus the stored expansion level. A stored level above the configured
 * maximum is first lowered to it and saved. The handler then builds an inventory of that size,
 * ties it to the player, loads saved contents, records both capacity parts and opens the menu with
 * the total slot count sent to the client. The packet has no payload.
 */
package com.security.backpack.network;

import com.security.backpack.SecurityCaseConfig;
import com.security.backpack.inventory.SecurityCaseInventory;
import com.security.backpack.inventory.SecurityCaseMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class OpenSecurityCaseC2SPacket {
    public OpenSecurityCaseC2SPacket() {}
    public OpenSecurityCaseC2SPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            int baseSlots = SecurityCaseConfig.SLOTS.get();
            int expandedLevel = player.getPersistentData().m_128451_("security_case_expansions");
            int maxExpandable = SecurityCaseConfig.maxExpandableSlots;
            // Only a level strictly above the maximum is changed: with a maximum of 5, a stored 7
            // becomes 5 and is written back, while a stored 5 is kept.
            if (expandedLevel > maxExpandable) {
                expandedLevel = maxExpandable;
                player.getPersistentData().m_128405_("security_case_expansions", expandedLevel);
            }
            int totalSlots = baseSlots + expandedLevel;

            SecurityCaseInventory inv = new SecurityCaseInventory(totalSlots, "security_case_items");
            // Unlike the expansion handler, this inventory is given the player and both capacity
            // parts, and the two capacity setters run after loading.
            inv.setPlayer(player);
            inv.load(player.getPersistentData());
            inv.setBaseCapacity(baseSlots);
            inv.setExpandedCapacity(expandedLevel);
            MenuProvider provider = new SimpleMenuProvider(
                    (id, playerInv, p) -> new SecurityCaseMenu(id, playerInv, inv),
                    Component.m_237115_("screen.securitybackpack.security_case")
            );
            // The total slot count is written for the client so its menu matches the server
            // inventory's size.
            NetworkHooks.openScreen(player, provider, buf -> buf.m_130130_(totalSlots));
        });
        // The packet is marked handled at once, while the queued work runs later on the main
        // thread.
        context.setPacketHandled(true);
    }
}
