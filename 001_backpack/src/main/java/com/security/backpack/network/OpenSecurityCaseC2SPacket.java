/*
 * Server-side handler for an empty client request that opens the security case. It sizes a fresh
 * inventory from the configured base slots plus the player's stored expansion count, capped at the
 * configured maximum. It then loads saved items into that inventory, opens the menu and sends the
 * slot count to the client.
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

    public OpenSecurityCaseC2SPacket() {
    }

    public OpenSecurityCaseC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Queued so the player's data and the menu are handled on the server's main thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            int baseSlots = SecurityCaseConfig.SLOTS.get();
            int expandedLevel = player.getPersistentData().m_128451_("security_case_expansions");
            int maxExpandable = SecurityCaseConfig.maxExpandableSlots;

            // A stored count above the limit is cut back and saved: with a limit of 9 and a stored
            // 12, 9 is used and written back.
            if (expandedLevel > maxExpandable) {
                expandedLevel = maxExpandable;
                player.getPersistentData().m_128405_("security_case_expansions", expandedLevel);
            }

            int totalSlots = baseSlots + expandedLevel;

            SecurityCaseInventory inv = new SecurityCaseInventory(totalSlots, "security_case_items");
            inv.load(player.getPersistentData());

            // These are set after load, so they replace any capacity values that load read.
            inv.setBaseCapacity(baseSlots);
            inv.setExpandedCapacity(expandedLevel);

            MenuProvider provider = new SimpleMenuProvider(
                    (id, playerInv, playerEntity) -> new SecurityCaseMenu(id, playerInv, inv),
                    Component.m_237115_("screen.securitybackpack.security_case")
            );


            NetworkHooks.openScreen(player, provider, buf -> {
                buf.m_130130_(totalSlots);
            });
        });

        context.setPacketHandled(true);
    }
}
