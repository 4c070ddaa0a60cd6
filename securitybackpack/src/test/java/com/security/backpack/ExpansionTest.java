/*
 * Tests the expansion settings and the expand action. Each test loads a config, logs in a player
 * with a stored expansion level and items, and opens the case. It then either clicks the client's
 * expand button or sends ExpandCapacityC2SPacket straight to the server. It checks the button's
 * label, active and visible flags, the diamonds left, the level stored under
 * "security_case_expansions" and the chat. Defaults apply where the TOML leaves a key out: 2
 * slots, first cost 4.
 */
package com.security.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.security.backpack.inventory.SecurityCaseMenu;
import com.security.backpack.network.ExpandCapacityC2SPacket;
import com.security.backpack.network.Networking;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExpansionTest {

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    private static int level(ServerPlayer player) {
        return player.getPersistentData().m_128451_("security_case_expansions");
    }

    /**
     * Skips the button, so the server's own checks run even where the button is hidden or
     * inactive. runQueuedWork makes the server handle the packet before the asserts.
     */
    private static void expandFromServer() {
        Networking.sendToServer(new ExpandCapacityC2SPacket());
        MinecraftServer.runQueuedWork();
    }

    @Test
    void serverConfigReachesTheConfigClass() throws Exception {
        TestHost.config("slots = 4\nmaxExpandableSlots = 9\nminCost = 7\ngrowthFactor = 5\ncostGrowthType = \"FIBONACCI\"");
        // Checks both SLOTS.get() and the copied field, showing the file reached the spec and
        // onLoad both.
        assertEquals(List.of(4, 4, 9, 7, 5), List.of(SecurityCaseConfig.slots, SecurityCaseConfig.SLOTS.get(),
                SecurityCaseConfig.maxExpandableSlots, SecurityCaseConfig.minCost, SecurityCaseConfig.growthFactor));
        assertEquals(SecurityCaseConfig.CostGrowthType.FIBONACCI, SecurityCaseConfig.costGrowthType);
    }

    @Test
    void caseScreenShowsTheNextCostActiveWhenAffordable() throws Exception {
        TestHost.config("");
        TestHost.login(0, new ItemStack(Items.f_42415_, 4));
        TestHost.openCase();
        Button expand = TestHost.expandButton();
        assertEquals("Expand Capacity (4 Diamonds)", expand.getMessage().getString());
        assertTrue(expand.f_93623_ && expand.f_93624_);
    }

    @Test
    void expandingTakesTheCostAndReopensOneSlotLargerWithTheItems() throws Exception {
        TestHost.config("");
        ServerPlayer player = TestHost.login(0, new ItemStack(Items.f_42415_, 10), new ItemStack(Items.DIRT, 3));
        TestHost.openCase();
        // With 2 case slots, index 2 + 27 + 1 = 30 is the second hotbar slot. The dirt sits there
        // because the diamonds were added first. Moving the dirt into the case checks that it
        // survives the reopen.
        player.containerMenu.m_7648_(player, 2 + 27 + 1);
        TestHost.click("Expand Capacity");
        // Ten diamonds minus the first cost of 4 leave 6. The case then has 2 + 1 = 3 slots.
        assertEquals(6, TestHost.diamonds(player));
        assertEquals(1, level(player));
        assertEquals(List.of("Security Case expanded! New capacity: 3"), player.chat);
        assertEquals(3, ((SecurityCaseMenu) player.containerMenu).getCaseSlots());
        assertEquals("3 minecraft:dirt", player.containerMenu.f_38839_.get(0).m_7993_().toString());
    }

    @Test
    void eachCostGrowthIsChargedAsTheScreenLabelsIt() throws Exception {
        String[] growths = {"ADDITIVE", "EXPONENTIAL", "FIBONACCI"};
        // Prices expected at level 1 with minCost 2 and growthFactor 3: ADDITIVE 5, EXPONENTIAL 36
        // and FIBONACCI 3.
        int[] secondTierCosts = {2 + 3, (2 * 3) * (2 * 3), 3};
        for (int i = 0; i < growths.length; i++) {
            TestHost.config("minCost = 2\ngrowthFactor = 3\ncostGrowthType = \"" + growths[i] + "\"");
            // A new config and player each round keep the level and the 64 diamonds from carrying
            // across rounds. For example, ADDITIVE should leave 64 - 5 = 59.
            ServerPlayer player = TestHost.login(1, new ItemStack(Items.f_42415_, 64));
            TestHost.openCase();
            assertEquals("Expand Capacity (" + secondTierCosts[i] + " Diamonds)", TestHost.expandButton().getMessage().getString(), growths[i]);
            TestHost.click("Expand Capacity");
            assertEquals(64 - secondTierCosts[i], TestHost.diamonds(player), growths[i]);
        }
    }

    @Test
    void withoutEnoughDiamondsNothingIsTakenAndThePriceShowsInRed() throws Exception {
        TestHost.config("");
        ServerPlayer player = TestHost.login(0, new ItemStack(Items.f_42415_, 3));
        TestHost.openCase();
        Button expand = TestHost.expandButton();
        // Three diamonds are below the cost of 4, so the price is wrapped in §c and §r,
        // Minecraft's formatting codes for red and reset, and the button is inactive.
        assertEquals("Expand Capacity (§c4§r Diamonds)", expand.getMessage().getString());
        assertFalse(expand.f_93623_);
        expandFromServer();
        assertEquals(3, TestHost.diamonds(player));
        assertEquals(0, level(player));
        assertEquals(List.of("Need 4 diamonds to expand capacity!"), player.chat);
    }

    @Test
    void theButtonShowsUntilTheServersLimitWhichRefusesMore() throws Exception {
        // With a maximum of 2, level 1 still shows the button. Level 2 hides it, and the server
        // refuses even with 64 diamonds in hand.
        TestHost.config("slots = 2\nmaxExpandableSlots = 2");
        TestHost.login(1);
        TestHost.openCase();
        assertTrue(TestHost.expandButton().f_93624_);
        ServerPlayer player = TestHost.login(2, new ItemStack(Items.f_42415_, 64));
        TestHost.openCase();
        assertFalse(TestHost.expandButton().f_93624_);
        expandFromServer();
        assertEquals(List.of("Security Case already at maximum capacity."), player.chat);
        assertEquals(64, TestHost.diamonds(player));
    }

    @Test
    void aStoredLevelAboveTheMaximumIsClampedAndWrittenBack() throws Exception {
        TestHost.config("slots = 2\nmaxExpandableSlots = 2");
        // Stored level 5 is above the maximum of 2, so the case opens with 2 + 2 = 4 slots and the
        // stored level becomes 2.
        ServerPlayer player = TestHost.login(5);
        TestHost.openCase();
        assertEquals(4, ((SecurityCaseMenu) player.containerMenu).getCaseSlots());
        assertEquals(2, level(player));
    }
}
