/*
 * When a player deals damage to a living entity while holding an item with the armor-break
 * enchantment, the victim gets the mod's armor-break effect for 100 ticks, with its strength set
 * by the enchantment level.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class ArmorBreakHandler {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage whose source entity is a player counts; every other hurt event passes
        // untouched.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        
        ItemStack weapon = player.m_21205_();
        int level = weapon.getEnchantmentLevel(ModEnchantments.ARMOR_BREAK.get());
        // The amplifier is level - 1, so level 1 gives amplifier 0 and level 3 gives amplifier 2.
        if (level <= 0) return;
        
        LivingEntity target = event.getEntity();
        
        // 添加负面效果
        target.m_7292_(new MobEffectInstance(
            ModEffects.ARMOR_BREAK.get(),
            100, // 持续时间（tick）
            level - 1
        ));
    }
}
