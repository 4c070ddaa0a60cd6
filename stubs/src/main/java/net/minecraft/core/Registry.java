// Stand-in for Minecraft's Registry (host class, not the game): only names a registry's type.
package net.minecraft.core;

/**
 * Empty here. Minecraft's Registry has lookup methods.
 */
public interface Registry<T> {
}
