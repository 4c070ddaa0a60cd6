// Stand-in for Minecraft's Button (host class, not the game): a label, a place, visible and active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {

    public boolean f_93624_ = true;
    public boolean f_93623_ = true;
    private Component message;
    private final OnPress action;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private Button(Builder builder) {
        this.message = builder.message;
        this.action = builder.action;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder m_253074_(Component message, OnPress action) {
        return new Builder(message, action);
    }

    public Component getMessage() {
        return message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    /** A click: does nothing unless the button is visible and active. */
    public void onPress() {
        // The stub skips the action on a hidden or inactive button. Minecraft's Button.onPress
        // runs it regardless and leaves that check to mouse clicks.
        if (f_93624_ && f_93623_) action.onPress(this);
    }

    public void render(GuiGraphics gfx) {
        if (!f_93624_) return;
        gfx.m_280509_(x, y, x + width, y + height, f_93623_ ? 0xFF6F6F6F : 0xFF2F2F2F);
        gfx.m_280614_(null, message, x + 4, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress action;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component message, OnPress action) {
            this.message = message;
            this.action = action;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            return m_252794_(x, y).m_253046_(width, height);
        }

        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
