// Stand-in for Minecraft's GuiGraphics (host class, not the game): records what is drawn, for printing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {

    /** One line per call, in screen coordinates: "fill ...", "blit ..." or "text ...". */
    public final List<String> drawn = new ArrayList<>();
    private int offsetX;
    private int offsetY;

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    public void m_280509_(int x0, int y0, int x1, int y1, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d color %08X", x0 + offsetX, y0 + offsetY, x1 + offsetX, y1 + offsetY, color));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(String.format("blit %s at %d,%d size %dx%d", texture, x + offsetX, y + offsetY, width, height));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d", text.getString(), x + offsetX, y + offsetY));
        // Counts 6 per character and ignores the font, whereas Minecraft measures the text.
        return x + text.getString().length() * 6;
    }
}
