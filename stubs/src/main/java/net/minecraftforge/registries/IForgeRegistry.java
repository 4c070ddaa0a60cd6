// Stand-in for Forge's IForgeRegistry (host class, not Forge): only names a registry's type.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
}
