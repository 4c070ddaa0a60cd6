// Stand-in for Minecraft's client (host class, not the game): the local player and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Opens a screen on a 320 by 240 window (null closes it): init runs, then ScreenEvent.Init.Post. */
    public void setScreen(Screen screen) {
        // Unlike Minecraft, the old screen gets no removed() call.
        this.screen = screen;
        if (screen != null) {
            screen.init(320, 240);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }
}
