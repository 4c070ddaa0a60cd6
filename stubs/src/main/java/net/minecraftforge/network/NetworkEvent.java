// Stand-in for Forge's NetworkEvent (host class, not Forge): the context a packet handler gets.
package net.minecraftforge.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs on the server's turn, after the client action in progress has returned. */
        public void enqueueWork(Runnable work) {
            // Forge's enqueueWork returns a CompletableFuture; this one returns nothing.
            MinecraftServer.enqueue(work);
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** No network lies between the sides here, so nothing waits on this. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
