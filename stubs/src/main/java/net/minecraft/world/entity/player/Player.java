// Stand-in for Minecraft's Player (host class, not the game): name, side, inventory, Forge's persistent data, chat.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    /** Chat lines shown to this player, oldest first. */
    public final List<String> chat = new ArrayList<>();
    private final String name;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final CompoundTag persistentData = new CompoundTag();

    public Player(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Ignores actionBar; Minecraft puts those messages above the hotbar.
        chat.add(message.getString());
    }

    public void m_6915_() {
    }
}
