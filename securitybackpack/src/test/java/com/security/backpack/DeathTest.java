/*
 * Tests the copying of the case on PlayerEvent.Clone. A death clone should carry both the stored
 * items and the expansion level to the new player. A clone that is not a death, or an empty items
 * tag, should leave the new player's data alone. The config is empty, so the defaults of 2 slots
 * apply.
 */
package com.security.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.security.backpack.inventory.SecurityCaseMenu;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeathTest {

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
        TestHost.config("");
    }

    @Test
    void theCaseAndItsExpansionsReachTheRespawnedPlayer() {
        ServerPlayer player = TestHost.login(2, new ItemStack(Items.DIRT, 7));
        TestHost.openCase();
        // With 2 default slots plus 2 expansions, index 4 + 27 = 31 is the first hotbar slot.
        // Shifting it puts the 7 dirt in case slot 0.
        player.containerMenu.m_7648_(player, 4 + 27);
        ServerPlayer respawned = MinecraftServer.respawn(player);
        assertEquals(2, respawned.getPersistentData().m_128451_("security_case_expansions"));
        TestHost.openCase();
        // 2 default slots plus 2 copied expansions give 4.
        assertEquals(4, ((SecurityCaseMenu) respawned.containerMenu).getCaseSlots());
        assertEquals("7 minecraft:dirt", respawned.containerMenu.f_38839_.get(0).m_7993_().toString());
    }

    @Test
    void aCloneThatIsNoDeathAndAnEmptyCaseTagCopyNothing() {
        ServerPlayer original = TestHost.login(1);
        original.getPersistentData().m_128365_("security_case_items", new CompoundTag());
        ServerPlayer returned = new ServerPlayer("Alex");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, original, false));
        // The last Clone argument is false, so nothing is copied, not even the empty items tag.
        assertTrue(returned.getPersistentData().m_128456_());

        CompoundTag own = new CompoundTag();
        own.m_128405_("kept", 1);
        returned.getPersistentData().m_128365_("security_case_items", own);
        // A death clone whose original has only an empty items tag must keep the returned player's
        // own tag, here one holding "kept".
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, original, true));
        assertEquals(1, returned.getPersistentData().m_128469_("security_case_items").m_128451_("kept"));
    }
}
