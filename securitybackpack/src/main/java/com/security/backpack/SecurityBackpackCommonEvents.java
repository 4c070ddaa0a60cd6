/*
 * Listens on the Forge event bus for player clone, death and logout events. When a player is
 * cloned after death, it copies the case inventory tag and the expansion count from the old
 * player's persistent data onto the new player, so both survive respawn. The death and logout
 * handlers only write log lines. The two key constants must match the keys under which the case
 * data is stored, or nothing is found to copy.
 */
package com.security.backpack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = SecurityBackpack.MODID,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class SecurityBackpackCommonEvents {
    private static final String TAG_NAME = "security_case_items";
    private static final String EXPANSION_TAG = "security_case_expansions";
    
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only clones caused by death are handled; any other clone returns without copying
        // anything.
        if (!event.isWasDeath()) return;
        // Both players are needed, since data is read from one and written to the other.
        if (event.getOriginal() == null || event.getEntity() == null) return;
        
        Player original = event.getOriginal();
        Player player = event.getEntity();
        
        // Copy security case items
        CompoundTag originalTag = original.getPersistentData().m_128469_(TAG_NAME);
        // The new player's case entry is replaced only when this check on the old tag passes;
        // otherwise whatever the new player already holds is left as it is.
        if (!originalTag.m_128456_()) {
            player.getPersistentData().m_128365_(TAG_NAME, originalTag.m_6426_());
            SecurityBackpack.LOGGER.info("Cloned player {} - copied security case inventory data", 
                player.m_7755_().getString());
        }
        
        // Copy expansion data
        if (original.getPersistentData().m_128441_(EXPANSION_TAG)) {
            // The count is copied under the same key, so a player with three expansions before
            // death still has three after respawn.
            int expansionTier = original.getPersistentData().m_128451_(EXPANSION_TAG);
            player.getPersistentData().m_128405_(EXPANSION_TAG, expansionTier);
            SecurityBackpack.LOGGER.info("Cloned player {} - copied {} expansions from old to new player", 
                player.m_7755_().getString(), expansionTier);
        }
    }
    
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only server players are handled, and their persistent data is read but not changed.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Log the expansion count the player had at death
            int expansions = player.getPersistentData().m_128451_(EXPANSION_TAG);
            SecurityBackpack.LOGGER.info("Player {} died, had {} expansions in persistent data", 
                player.m_7755_().getString(), expansions);
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // This is just to get logging/awareness of when playerData saves
            // The NBT persistence is automatic in Forge
            SecurityBackpack.LOGGER.debug("Player {} logged out, security case data should be auto-saved", 
                player.m_7755_().getString());
        }
    }
}
