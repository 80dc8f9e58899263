/*
 * Registers one creative-mode tab through a deferred register. The tab object is built only when
 * that registry's event runs, after CREATIVE_MODE_TABS has been attached to the mod event bus.
 */
package com.calledex.enchantment.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * Uses the same namespace as the other registers, so this tab's id is
     * calledex_s_enchantment:calledex_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "calledex_s_enchantment");

    /**
     * The icon supplier builds a new ItemStack on each call. The text component is built from a
     * key in the mod's own namespace.
     */
    public static final RegistryObject<CreativeModeTab> CALLEDEX_TAB = CREATIVE_MODE_TABS.register("calledex_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.calledex_s_enchantment.calledex_tab"))
                    .m_257737_(() -> new ItemStack(Items.f_42690_))
                    .m_257652_());
}
