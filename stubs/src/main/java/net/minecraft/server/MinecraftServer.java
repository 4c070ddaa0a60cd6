// Stand-in for Minecraft's server (host class, not the game): its turn, log-in, death and log-out of players.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {

    private static final Queue<Runnable> WORK = new ArrayDeque<>();

    /** Work for the main thread, run on its next turn. */
    public static void enqueue(Runnable work) {
        WORK.add(work);
    }

    /** The server's turn: runs the queued work in order, work queued meanwhile included. */
    public static void runQueuedWork() {
        for (Runnable work; (work = WORK.poll()) != null; ) {
            work.run();
        }
    }

    /** The client's player becomes this server player, with no screen open. */
    public static void login(ServerPlayer player) {
        // Posts no log-in event, unlike Forge, which posts PlayerLoggedInEvent.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.setScreen(null);
        minecraft.f_91074_ = new LocalPlayer(player);
    }

    /** Death closes the player's menu; the respawned player is fresh, and logged in in its place. */
    public static ServerPlayer respawn(ServerPlayer player) {
        player.m_6915_();
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
        ServerPlayer respawned = new ServerPlayer(player.m_7755_().getString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        // No respawn event follows, unlike Forge's PlayerRespawnEvent.
        login(respawned);
        return respawned;
    }

    public static void logout(ServerPlayer player) {
        player.m_6915_();
        Minecraft.m_91087_().setScreen(null);
        Minecraft.m_91087_().f_91074_ = null;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }
}
