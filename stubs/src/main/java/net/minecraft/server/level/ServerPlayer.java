// Stand-in for Minecraft's ServerPlayer (host class, not the game): a player with the menu it has open.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public ServerPlayer(String name) {
        super(name, new Level(false));
    }

    public int nextContainerCounter() {
        return containerCounter = containerCounter % 100 + 1;
    }

    /** Closes the open menu, whose removed runs. */
    @Override
    public void m_6915_() {
        if (containerMenu != null) containerMenu.m_6877_(this);
        // Null here; Minecraft falls back to the inventory menu.
        containerMenu = null;
    }
}
