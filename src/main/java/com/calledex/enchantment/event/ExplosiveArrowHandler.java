/*
 * Turns arrows shot by a player into explosions when they hit, if the player's bow or crossbow
 * carries the explosive arrow enchantment. The weapon is read at impact time, not when the arrow
 * was fired. The handler reacts to every impact, block or entity alike. It explodes at the arrow's
 * position, removes the arrow, and cancels the event so the arrow's normal hit does not happen.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class ExplosiveArrowHandler {

    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof AbstractArrow arrow)) return;

        Entity shooter = arrow.m_19749_();
        // Only player shooters count. Arrows from mobs, or with no owner, are left alone.
        if (!(shooter instanceof Player player)) return;

        // If neither hand holds a bow or crossbow, the off-hand item is still read, and the level
        // check below decides what happens.
        ItemStack bow = player.m_21205_();
        // The offhand bow is used when the main hand holds no bow or crossbow.
        if (!(bow.m_41720_() instanceof BowItem) && !(bow.m_41720_() instanceof CrossbowItem)) bow = player.m_21206_();

        // A level of 0 ends the handler here, so the arrow behaves normally.
        int level = bow.getEnchantmentLevel(ModEnchantments.EXPLOSIVE_ARROW.get());
        if (level <= 0) return;

        // 爆炸威力
        float power = 1 + level; // 1 → 2, 2 → 3, 3 → 4

        // 在命中位置产生爆炸
        arrow.m_9236_().m_254849_(
                player,               // 爆炸攻击来源（可被追踪）
                arrow.m_20185_(),
                arrow.m_20186_(),
                arrow.m_20189_(),
                power,
                Level.ExplosionInteraction.NONE // 不破坏地形，只伤害实体
        );

        // 箭矢销毁（爆炸后消失）
        arrow.m_146870_();

        // 阻止原本命中伤害
        event.setCanceled(true);
    }
}
