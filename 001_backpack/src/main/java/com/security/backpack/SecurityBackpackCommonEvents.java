/*
 * Runs on each Forge player clone event and, only when the clone follows a death, carries the
 * case's stored item data and the bought expansion count from the old player entity's persistent
 * data to the new one, so both survive respawn; the key strings must match the ones the open-case
 * packet handler reads.
 */
package com.security.backpack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SecurityBackpack.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SecurityBackpackCommonEvents {

    private static final String TAG_NAME = "security_case_items";
    private static final String EXPANSION_TAG = "security_case_expansions";

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (!event.isWasDeath()) return; // Only copy on death
        // Both entities are read below, so a missing one ends the handler before anything is
        // copied.
        if (event.getOriginal() == null || event.getEntity() == null) return;

        Player original = event.getOriginal();
        Player newPlayer = event.getEntity();

        CompoundTag originalTag = original.getPersistentData().m_128469_(TAG_NAME);
        if (!originalTag.m_128456_()) {
            newPlayer.getPersistentData().m_128365_(TAG_NAME, originalTag.m_6426_());
        }
        // The bought expansion count goes along, so the next case opens at the size paid for.
        if (original.getPersistentData().m_128441_(EXPANSION_TAG)) {
            newPlayer.getPersistentData().m_128405_(EXPANSION_TAG, original.getPersistentData().m_128451_(EXPANSION_TAG));
        }
    }

}
