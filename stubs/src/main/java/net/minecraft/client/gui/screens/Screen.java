// Stand-in for Minecraft's Screen (host class, not the game): a title and its buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {

    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    public final List<Button> renderables = new ArrayList<>();
    public int width;
    public int height;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return f_96539_;
    }

    /** The first button whose label starts with the given text, or null. */
    public Button findButton(String label) {
        return renderables.stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElse(null);
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        renderables.forEach(button -> button.render(gfx));
    }

    public void m_280273_(GuiGraphics gfx) {
        // The stub fills one flat colour. Minecraft's renderBackground draws a gradient in a world
        // and a dirt texture outside one.
        gfx.m_280509_(0, 0, width, height, 0xC0101010);
    }
}
