/*
 * On a player's attack with a curse-breaker weapon, may strip one randomly chosen beneficial
 * effect from a living target.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class CurseBreakerHandler {
    
    /**
     * One shared generator drives both the trigger roll and the choice of which effect to remove.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = player.m_21205_();
        
        // 检查是否装备破咒附魔
        int level = weapon.getEnchantmentLevel(ModEnchantments.CURSE_BREAKER.get());
        if (level <= 0) return;
        
        // 检查目标是否为生物
        if (!(event.getTarget() instanceof LivingEntity target)) return;
        
        // 计算触发概率：每级附魔2%概率
        double chance = 0.02 * level;
        // The chance is 2% per level: level 3 gives 0.06, so only draws below 0.06 go on, and
        // level 50 or more always triggers.
        if (RANDOM.nextDouble() >= chance) return; // 概率未触发
        
        // 收集目标的有益状态效果
        List<MobEffectInstance> beneficialEffects = new ArrayList<>();
        // Only effects in the BENEFICIAL category are candidates; all others stay on the target.
        for (MobEffectInstance effect : target.m_21220_()) {
            MobEffect mobEffect = effect.m_19544_();
            if (mobEffect.m_19483_() == MobEffectCategory.BENEFICIAL) {
                beneficialEffects.add(effect);
            }
        }
        
        // A successful roll on a target with no beneficial effect does nothing.
        if (beneficialEffects.isEmpty()) return;
        
        // 随机选择一个有益状态效果移除
        MobEffectInstance toRemove = beneficialEffects.get(RANDOM.nextInt(beneficialEffects.size()));
        // Each candidate is equally likely, so with three beneficial effects each has a
        // one-in-three chance.
        target.m_21195_(toRemove.m_19544_()); // 移除该状态效果
    }
}
