/*
 * Entry point of the mod: its constructor wires setup listeners, the menu and creative tab
 * registers and the server config onto the mod event bus, and adds one creative tab. Common setup
 * later builds the network channel, and client setup hands over to ClientSetup.
 */
package com.security.backpack;

import com.mojang.logging.LogUtils;
import com.security.backpack.client.ClientSetup;
import com.security.backpack.network.Networking;
import com.security.backpack.registry.ModMenus;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(SecurityBackpack.MODID)
public class SecurityBackpack {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "securitybackpack";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);


    public SecurityBackpack(FMLJavaModLoadingContext context) {
        // Listeners and registers go on the mod bus, which carries loading events; the instance
        // itself is registered on the Forge game bus.
        IEventBus modBus = context.getModEventBus();
        modBus.addListener(this::commonSetup);
        modBus.addListener(this::clientSetup);

        ModMenus.REGISTER.register(modBus);
        TABS.register(modBus);
        MinecraftForge.EVENT_BUS.register(this);
        // Registered as a server config, which Forge loads for each world when a server starts.
        context.registerConfig(ModConfig.Type.SERVER, SecurityCaseConfig.SPEC);

        // The tab is placed after a vanilla tab, and the last lambda passed to its builder adds no
        // items, so it opens empty.
        TABS.register("example_tab", () -> CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.f_256797_)
                .m_257941_(Component.m_237115_("itemGroup.securitybackpack"))
                .m_257737_(() -> Items.f_42009_.m_7968_())
                .m_257501_((parameters, output) -> {
                }).m_257652_());
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Channel setup is queued rather than run inside the event, so registration happens on the
        // main thread after parallel mod loading.
        event.enqueueWork(Networking::init);
    }


    private void clientSetup(final FMLClientSetupEvent event) {
        ClientSetup.init();
    }


    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

}
