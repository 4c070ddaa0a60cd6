// Stand-in for Forge's ForgeRegistries (host class, not Forge): the registry the mod names.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {

    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>() {
    };
}
