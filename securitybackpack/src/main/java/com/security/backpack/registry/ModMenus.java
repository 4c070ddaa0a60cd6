/*
 * Registers one menu type with Forge's deferred menu registry under the mod's namespace; the entry
 * exists only once REGISTER is attached to the mod event bus.
 */
package com.security.backpack.registry;

import com.security.backpack.SecurityBackpack;
import com.security.backpack.inventory.SecurityCaseMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> REGISTER =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, SecurityBackpack.MODID);

    /**
     * IForgeMenuType passes the constructor a buffer, so client menus can be built from extra data
     * the server sends.
     */
    public static final RegistryObject<MenuType<SecurityCaseMenu>> SECURITY_CASE_MENU =
            REGISTER.register("security_case_menu",
                    () -> IForgeMenuType.create(SecurityCaseMenu::new));
}
