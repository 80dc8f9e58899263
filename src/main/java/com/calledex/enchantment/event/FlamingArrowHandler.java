/*
 * Sets living targets on fire when they are hit by an arrow whose shooter holds a bow or crossbow
 * with the flaming arrow enchantment. Block hits and non-arrow projectiles end early. The weapon
 * is read at impact time. The event is never cancelled, so the arrow's usual hit still happens
 * alongside the fire.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class FlamingArrowHandler {

    @SubscribeEvent
    public static void onArrowHit(ProjectileImpactEvent event) {
        // Block hits carry no entity target, so they stop here.
        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHit)) return;

        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;
        Entity target = entityHit.m_82443_();
        if (!(target instanceof LivingEntity livingTarget)) return;

        Entity shooter = arrow.m_19749_();
        // Any living shooter counts, mobs included, not only players.
        if (!(shooter instanceof LivingEntity livingShooter)) return;

        // The shooter's main hand is checked, or the off hand when the main hand holds no bow or crossbow.
        ItemStack bow = livingShooter.m_21205_();
        if (!(bow.m_41720_() instanceof BowItem) && !(bow.m_41720_() instanceof CrossbowItem)) bow = livingShooter.m_21206_();
        int level = bow.getEnchantmentLevel(ModEnchantments.FLAMING_ARROW.get());
        if (level <= 0) return;

        // 燃烧 2 + 2 * level 秒（以 tick 计）
        int duration = (2 + level * 2) * 20;

        // Level 1 gives (2 + 2) * 20 = 80 ticks, which is 4 seconds. Level 3 gives 160 ticks,
        // which is 8 seconds.
        livingTarget.m_7311_(duration);
    }

}
