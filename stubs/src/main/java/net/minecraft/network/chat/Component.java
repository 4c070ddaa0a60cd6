// Stand-in for Minecraft's Component (host class, not the game): literal or translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class Component {

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    /** A translatable key resolves through the loaded lang files, or shows raw where none holds it. */
    public String getString() {
        return translatable ? Language.getOrDefault(text) : text;
    }

    @Override
    public String toString() {
        // Gives the resolved text, unlike Minecraft's debug form.
        return getString();
    }
}
