/*
 * Implements a chest-armour enchantment for players through three Forge handlers. Equipment
 * changes keep one movement speed modifier, found by a fixed UUID, in step with the new chest
 * piece. Hurt events scale damage down by level. Projectile impacts may, with a chance scaled by
 * level, rotate an incoming projectile's horizontal motion, tag it in its persistent data and
 * cancel the impact. The tag links the impact and hurt handlers: any damage whose direct source is
 * a tagged projectile is cancelled outright.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 厚重盔甲附魔处理事件
 * 减少自身伤害并降低移动速度，根据等级对远程攻击进行随机偏向
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class HeavyArmorHandler {

    // 移动速度修改器的 UUID
    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("a1b2c3d4-5e6f-7a8b-9c0d-1e2f3a4b5c6d");
    
    // 用于标记已被改变方向的射弹
    private static final String DEFLECTED_TAG = "HeavyArmorDeflected";

    /**
     * 当装备发生变化时触发
     * 用于更新减速效果
     */
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // 仅关注身体部位（Chest）装备的变化
        if (event.getSlot() != EquipmentSlot.CHEST) {
            return;
        }

        LivingEntity entity = event.getEntity();
        // 仅处理玩家
        if (!(entity instanceof Player)) {
            return;
        }
        
        Player player = (Player) entity;
        // The level is read from the item being put on, so an unenchanted chest piece gives 0 and
        // the modifier is only removed below.
        ItemStack newArmor = event.getTo();
        int level = newArmor.getEnchantmentLevel(ModEnchantments.HEAVY_ARMOR.get());

        // 获取移动速度属性实例
        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        // Removing the old modifier before adding the new one keeps at most one modifier under
        // SPEED_MODIFIER_UUID, so switching between chest pieces of different levels replaces the
        // value instead of stacking it.
        if (speedAttr != null) {
            // 移除旧的修改器（如果存在）
            if (speedAttr.m_22111_(SPEED_MODIFIER_UUID) != null) {
                speedAttr.m_22120_(SPEED_MODIFIER_UUID);
            }

            // 如果有附魔，应用新的减速修改器
            if (level > 0) {
                // 公式：减速量 = 0.02 * 附魔等级
                double slowdown = 0.02 * level;
                
                // 使用 ADDITION 操作叠加减速
                AttributeModifier modifier = new AttributeModifier(
                        SPEED_MODIFIER_UUID,
                        "heavy_armor_speed",
                        -slowdown,
                        AttributeModifier.Operation.ADDITION
                );
                
                // Worked value: level 3 gives slowdown 0.06, added to the attribute as -0.06 with
                // the ADDITION operation.
                speedAttr.m_22118_(modifier);
            }
        }
    }

    /**
     * 当生物受伤时触发
     * 用于减少伤害和取消射弹伤害
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // 仅处理玩家
        if (!(entity instanceof Player)) {
            return;
        }
        
        Player player = (Player) entity;
        DamageSource source = event.getSource();

        // 1. 检查如果是被改变方向的射弹造成的伤害，取消事件
        Entity directEntity = source.m_7640_();
        // The deflection check runs before the chest piece is read, so a tagged projectile's
        // damage is cancelled for any player it hits, enchanted or not, and the sound plays each
        // time.
        if (directEntity instanceof Projectile) {
            Projectile projectile = (Projectile) directEntity;
            if (projectile.getPersistentData().m_128471_(DEFLECTED_TAG)) {
                event.setCanceled(true);
                // 播放反弹音效
                player.m_5496_(SoundEvents.f_12346_, 0.5f, 1.0f);
                return;
            }
        }

        // 2. 计算减伤
        ItemStack chestPlate = player.m_6844_(EquipmentSlot.CHEST);
        int level = chestPlate.getEnchantmentLevel(ModEnchantments.HEAVY_ARMOR.get());

        if (level <= 0) {
            return;
        }

        // 公式：减伤百分比 = 0.05 * 附魔等级
        float reduction = 0.05F * level;
        // Worked value: level 2 gives a reduction of 0.1, so 10 damage becomes 10 × 0.9 = 9. The
        // level is read from the chest slot when the hurt event fires, not cached from the
        // equipment handler.
        float newAmount = event.getAmount() * (1.0F - reduction);
        event.setAmount(newAmount);
    }

    /**
     * 当射弹击中实体时触发
     * 用于根据等级对远程攻击进行随机偏向
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Only entity hits are examined; block hits and hits on non-players leave the event
        // untouched.
        if (event.getRayTraceResult() instanceof EntityHitResult) {
            EntityHitResult entityHit = (EntityHitResult) event.getRayTraceResult();
            if (entityHit.m_82443_() instanceof Player) {
                Player player = (Player) entityHit.m_82443_();

                // 3. 处理远程攻击改变
                ItemStack chestPlate = player.m_6844_(EquipmentSlot.CHEST);
                int level = chestPlate.getEnchantmentLevel(ModEnchantments.HEAVY_ARMOR.get());

                if (level <= 0) {
                    return;
                }

                // 公式：偏向概率 = 0.1 * 附魔等级
                float bounceChance = 0.1F * level;
                // One draw from the player's random source is compared with bounceChance: at level
                // 3 the chance is 0.3, and a draw of 0.3 or more lets the impact go ahead as
                // normal.
                if (player.m_217043_().m_188501_() >= bounceChance) {
                    return;
                }

                // 改变射弹方向
                Projectile projectile = event.getProjectile();
                Vec3 motion = projectile.m_20184_();
                
                // 随机偏差角度（弧度），范围 -45° 到 45°
                double deviationAngle = (player.m_217043_().m_188500_() - 0.5) * Math.PI / 2.0;

                // 简单的2D旋转（沿Y轴旋转，只修改X和Z）
                double cos = Math.cos(deviationAngle);
                double sin = Math.sin(deviationAngle);
                // A rotation about the vertical axis: with an angle of π/2, motion (1, y, 0)
                // becomes (0, y, 1), so the horizontal speed keeps its size and the vertical part
                // is passed through unchanged.
                double newX = motion.f_82479_ * cos - motion.f_82481_ * sin;
                double newZ = motion.f_82479_ * sin + motion.f_82481_ * cos;

                projectile.m_20334_(newX, motion.f_82480_, newZ);
                
                // 标记该射弹已被改变，下次击中时将被免疫
                projectile.getPersistentData().m_128379_(DEFLECTED_TAG, true);
                // The impact is skipped, so the projectile flies on in its new direction.
                event.setCanceled(true);
            }
        }
    }
}
