// Stand-in for Minecraft's AbstractContainerMenu (host class, not the game): its slots and the moving of stacks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {

    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    /** A shift-click on the slot at index. */
    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
    }

    /** Moves stack into the slots from start to end, or from end back to start. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        List<Slot> range = new ArrayList<>(f_38839_.subList(start, end));
        if (reverse) Collections.reverse(range);
        return moveInto(stack, range);
    }

    /**
     * Merges stack into the slots holding the same item up to the max stack size, then fills empty
     * slots, in the slots' order; true where anything moved.
     */
    public static boolean moveInto(ItemStack stack, List<Slot> slots) {
        boolean moved = false;
        for (Slot slot : slots) {
            ItemStack target = slot.m_7993_();
            int room = target.getMaxStackSize() - target.m_41613_();
            // Matches by item alone; Minecraft also requires equal tags.
            if (!stack.m_41619_() && target.m_150930_(stack.getItem()) && room > 0) {
                int count = Math.min(room, stack.m_41613_());
                target.grow(count);
                stack.m_41774_(count);
                slot.m_6654_();
                moved = true;
            }
        }
        // Fills every empty slot needed, unlike Minecraft, which fills one and stops.
        for (Slot slot : slots) {
            if (!stack.m_41619_() && slot.m_7993_().m_41619_()) {
                slot.m_5852_(stack.split(Math.min(stack.getMaxStackSize(), stack.m_41613_())));
                moved = true;
            }
        }
        return moved;
    }
}
