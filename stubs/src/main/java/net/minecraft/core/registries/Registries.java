// Stand-in for Minecraft's Registries (host class, not the game): the registry keys the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class Registries {

    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ =
            new ResourceKey<>(ResourceLocation.withDefaultNamespace("creative_mode_tab"));
}
