// Stand-in for Minecraft's AbstractContainerScreen (host class, not the game): a centred panel over a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    protected final T f_97732_;
    protected final Component f_169604_ = Component.m_237113_("Inventory");
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T getMenu() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY);

    /** Drawn relative to the panel's corner. */
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
    }

    protected void m_280072_(GuiGraphics gfx, int mouseX, int mouseY) {
    }

    /** Background, then labels, then the widgets. */
    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // The stub draws the labels before the widgets and draws no slots or tooltip. Minecraft
        // draws the widgets right after the background and the labels after the slots.
        m_7286_(gfx, partialTick, mouseX, mouseY);
        gfx.translate(f_97735_, f_97736_);
        m_280003_(gfx, mouseX, mouseY);
        gfx.translate(-f_97735_, -f_97736_);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
    }
}
