// Stand-in for Minecraft's LivingEntity (host class, not the game): only the type the death event carries.
package net.minecraft.world.entity;

public abstract class LivingEntity {
}
