/*
 * Registers three mob effects under the calledex_s_enchantment namespace. Each constructor
 * reference runs only during the effect registry event, so calling get() on these objects before
 * then throws.
 */
package com.calledex.enchantment.init;

import com.calledex.enchantment.effect.ArmorBreakEffect;
import com.calledex.enchantment.effect.CorrosionEffect;
import com.calledex.enchantment.effect.LightningChargeEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds all DeferredRegister instances for effects in the mod.
 */
public class ModEffects {
    /**
     * Each effect is created through a no-argument constructor reference, so every effect class
     * must provide one. Registering the same path twice fails during class initialisation.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "calledex_s_enchantment");

    // Register custom effects
    public static final RegistryObject<MobEffect> CORROSION =
            EFFECTS.register("corrosion", CorrosionEffect::new);

    public static final RegistryObject<MobEffect> ARMOR_BREAK =
            EFFECTS.register("armor_break", ArmorBreakEffect::new);

    public static final RegistryObject<MobEffect> LIGHTNING_CHARGE =
            EFFECTS.register("lightning_charge", LightningChargeEffect::new);
}
