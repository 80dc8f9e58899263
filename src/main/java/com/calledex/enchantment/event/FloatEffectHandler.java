/*
 * Applies a status effect to living targets struck by an arrow whose shooter's bow or crossbow
 * carries the float enchantment. Work runs only on the server side. The handler then narrows to
 * arrows, entity hits and living shooters before reading the level, and checks the target last.
 * The effect's length comes from a switch on the level. The event is left uncancelled, so the
 * normal arrow hit still happens.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
public class FloatEffectHandler {

    @SubscribeEvent
    public static void onArrowHit(ProjectileImpactEvent event) {
        // 只在服务器端执行
        if (event.getProjectile().m_9236_().f_46443_) {
            return; // 客户端直接忽略，防止重复触发
        }

        // Non-arrow projectiles stop here.
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult entityHit)) return;

        Entity shooter = arrow.m_19749_();
        if (!(shooter instanceof LivingEntity livingShooter)) return;

        // The enchantment is read when the arrow lands, from the shooter's main hand, or from the off hand when
        // the main hand holds no bow or crossbow.
        ItemStack bow = livingShooter.m_21205_();
        if (!(bow.m_41720_() instanceof BowItem) && !(bow.m_41720_() instanceof CrossbowItem)) bow = livingShooter.m_21206_();
        int level = bow.getEnchantmentLevel(ModEnchantments.FLOAT.get());
        if (level <= 0) return;

        Entity target = entityHit.m_82443_();
        // A hit on a non-living entity ends the handler after the level has already been read.
        if (!(target instanceof LivingEntity livingTarget)) return;

        int duration;
        // Levels 1, 2 and 3 map to 60, 100 and 140 ticks. Any level above 3 falls through to the
        // default and gets 60 ticks, the same as level 1.
        switch (level) {
            case 1 -> duration = 3 * 20;     // 3秒
            case 2 -> duration = 5 * 20;     // 5秒
            case 3 -> duration = 7 * 20;     // 7秒
            default -> duration = 3 * 20;
        }

        // Amplifier 0 is the effect's first tier. The two false flags make the effect non-ambient
        // and hide its particles.
        livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19620_, duration, 0, false, false));
    }
}
