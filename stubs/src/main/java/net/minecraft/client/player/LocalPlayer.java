// Stand-in for Minecraft's LocalPlayer (host class, not the game): the client's view of one server player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {

    private final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.m_7755_().getString(), new Level(true));
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    /** Sees the server player's inventory, as if synced. */
    @Override
    public Inventory m_150109_() {
        // Returns the server player's object, whereas Minecraft's client keeps its own inventory.
        return serverPlayer.m_150109_();
    }

    /** Closes the client screen and the server menu. */
    @Override
    public void m_6915_() {
        Minecraft.m_91087_().setScreen(null);
        serverPlayer.m_6915_();
    }
}
