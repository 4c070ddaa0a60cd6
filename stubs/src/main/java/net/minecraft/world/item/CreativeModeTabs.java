// Stand-in for Minecraft's CreativeModeTabs (host class, not the game): the tab key the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {

    public static final ResourceKey<CreativeModeTab> f_256797_ = new ResourceKey<>(ResourceLocation.withDefaultNamespace("vanilla_tab"));
}
