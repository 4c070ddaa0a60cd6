// Stand-in for Minecraft's Font (host class, not the game): nothing is rendered.
package net.minecraft.client.gui;

/**
 * Empty here. Minecraft's Font measures and draws text.
 */
public class Font {
}
