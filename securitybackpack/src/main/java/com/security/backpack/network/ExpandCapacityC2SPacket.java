/*
 * Handles a client request to add one slot to the player's security case, running the work on the
 * server thread. It reads the expansion level from the player's persistent data. It refuses the
 * request when that level has reached the configured maximum or when the player holds fewer
 * matching items than the cost. Otherwise it takes the cost from matching inventory stacks, saves
 * the raised level and reopens the case menu at base slots plus level. The cost comes from
 * calculateExpansionCost and the configured growth type, and the packet carries no payload.
 */
package com.security.backpack.network;

import com.security.backpack.SecurityCaseConfig;
import com.security.backpack.inventory.SecurityCaseInventory;
import com.security.backpack.inventory.SecurityCaseMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class ExpandCapacityC2SPacket {
    public ExpandCapacityC2SPacket() {
    }

    public ExpandCapacityC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public static void handle(ExpandCapacityC2SPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The player lookup, inventory changes and data writes are queued for the main thread
        // instead of running on the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            int baseSlots = SecurityCaseConfig.SLOTS.get();
            int expandedLevel = player.getPersistentData().m_128451_("security_case_expansions");
            int maxExpandable = SecurityCaseConfig.maxExpandableSlots;
            // Because the test is >=, a level equal to the maximum is refused: with a maximum of
            // 5, level 4 can rise to 5, but level 5 only gets the message.
            if (expandedLevel >= maxExpandable) {
                player.m_5661_(Component.m_237113_("Security Case already at maximum capacity."), false);
                return;
            }

            // The price is for the level being bought, so the first expansion is priced at level
            // 1.
            int cost = calculateExpansionCost(expandedLevel + 1);
            if (player.m_150109_().m_18947_(Items.f_42415_) < cost) {
                player.m_5661_(Component.m_237113_("Need " + cost + " diamonds to expand capacity!"), false);
                return;
            }

            // Consume diamonds
            int remaining = cost;
            // Slots are drained in index order until the cost is paid; with a cost of 10 and
            // stacks of 4 and 64, the first stack gives 4 and the second gives 6.
            for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_150930_(Items.f_42415_)) {
                    int removeAmount = Math.min(remaining, stack.m_41613_());
                    stack.m_41774_(removeAmount);
                    remaining -= removeAmount;
                    player.m_150109_().m_6836_(i, stack);
                }
            }

            // Increase expansion level
            int newExpandedLevel = expandedLevel + 1;
            // This stored level is what OpenSecurityCaseC2SPacket reads later to size the case.
            player.getPersistentData().m_128405_("security_case_expansions", newExpandedLevel);
            player.m_5661_(Component.m_237113_("Security Case expanded! New capacity: " + (baseSlots + newExpandedLevel)), false);

            // Reopen GUI with updated capacity
            int totalSlots = baseSlots + newExpandedLevel;
            // The inventory is built at the new total so the extra slot exists when the saved
            // contents are loaded into it.
            SecurityCaseInventory inv = new SecurityCaseInventory(totalSlots, "security_case_items");
            inv.load(player.getPersistentData());
            SimpleMenuProvider provider = new SimpleMenuProvider(
                    (id, playerInv, p) -> new SecurityCaseMenu(id, playerInv, inv),
                    Component.m_237115_("screen.securitybackpack.security_case")
            );
            // The total slot count is written for the client so it can size its menu.
            NetworkHooks.openScreen(player, provider, buf -> buf.m_130130_(totalSlots));
        });
        // The packet is marked handled right away, even though the queued work runs later.
        ctx.setPacketHandled(true);
    }

    /**
     * ADDITIVE with minCost 5 and growthFactor 3 gives 5, 8, 11 for levels 1 to 3. EXPONENTIAL
     * raises minCost*growthFactor to the level, so 2 and 2 at level 3 give 64, truncated from a
     * double. FIBONACCI ignores minCost, so growthFactor 3 at level 2 gives fibonacci(4) = 3. Any
     * other type falls back to additive.
     */
    private static int calculateExpansionCost(int expansionLevel) {
        SecurityCaseConfig.CostGrowthType growthType = SecurityCaseConfig.costGrowthType;
        int minCost = SecurityCaseConfig.minCost;
        int growthFactor = SecurityCaseConfig.growthFactor;

        switch (growthType) {
            case ADDITIVE:
                return minCost + growthFactor * (expansionLevel - 1);
            case EXPONENTIAL:
                return (int) Math.pow(minCost * growthFactor, expansionLevel);
            case FIBONACCI:
                return fibonacci(growthFactor + expansionLevel - 1);
            default:
                return minCost + growthFactor * (expansionLevel - 1);
        }
    }

    /**
     * Iterative, with fibonacci(0) = 0 and fibonacci(1) = 1; any n below 2, negatives included, is
     * returned unchanged. For n = 5, curr steps through 1, 2, 3, 5.
     */
    private static int fibonacci(int n) {
        if (n <= 1) return n;
        int prev = 0, curr = 1;
        for (int i = 2; i <= n; i++) {
            int next = prev + curr;
            prev = curr;
            curr = next;
        }
        return curr;
    }
}
