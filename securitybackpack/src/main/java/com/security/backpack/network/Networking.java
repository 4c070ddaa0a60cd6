/*
 * Owns the mod's single network channel. init builds it and registers the two client-to-server
 * packets, sendToServer pushes a message through it, and openSecurityCaseMenu opens the case menu
 * for a player while telling the client how many slots to expect. init must run before any send.
 */
package com.security.backpack.network;

import com.security.backpack.SecurityBackpack;
import com.security.backpack.inventory.SecurityCaseInventory;
import com.security.backpack.inventory.SecurityCaseMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Networking {

    private static SimpleChannel INSTANCE;
    /**
     * Packet ids come from this counter in registration order, so the open packet gets 0 and the
     * expand packet 1; both sides must register in the same order.
     */
    private static int ID = 0;
    public static final String PROTOCOL_VERSION = "1.0";

    private static int nextID() {
        return ID++;
    }

    public static void init() {
        // Both version checks accept any value, so client and server connect whatever protocol
        // version either side sends.
        INSTANCE = NetworkRegistry.newSimpleChannel(
                ResourceLocation.fromNamespaceAndPath(SecurityBackpack.MODID, "main"),
                () -> PROTOCOL_VERSION,
                s -> true,
                s -> true
        );

        INSTANCE.messageBuilder(OpenSecurityCaseC2SPacket.class, nextID())
                .encoder(OpenSecurityCaseC2SPacket::toBytes)
                .decoder(OpenSecurityCaseC2SPacket::new)
                .consumerMainThread(OpenSecurityCaseC2SPacket::handle)
                .add();

        INSTANCE.messageBuilder(ExpandCapacityC2SPacket.class, nextID())
                .encoder(ExpandCapacityC2SPacket::toBytes)
                .decoder(ExpandCapacityC2SPacket::new)
                .consumerMainThread(ExpandCapacityC2SPacket::handle)
                .add();
    }

    public static void sendToServer(Object message) {
        if (INSTANCE != null) {
            INSTANCE.sendToServer(message);
        } else {
            // Calling this before init has run fails loudly rather than dropping the message.
            throw new IllegalStateException("Networking channel not initialized!");
        }
    }

    public static void openSecurityCaseMenu(ServerPlayer player, SecurityCaseInventory inventory) {
        NetworkHooks.openScreen(player,
                new SimpleMenuProvider(
                        (id, inv, p) -> new SecurityCaseMenu(id, inv, inventory),
                        Component.m_237113_("Security Case")
                ),
                buf -> buf.m_130130_(inventory.getSlots()));
    }
}
