/*
 * On the server, counts hits by players whose weapon carries the poison enchantment, keyed by the
 * target's UUID in a static map. On every third hit, the target receives a 60-tick poison effect
 * with amplifier level minus one, and its entry is removed. The count belongs to the target, not
 * the attacker, so hits from different enchanted players on the same target add up.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 中毒附魔处理事件
 * 每 3 次攻击对目标附加与附魔等级相同的中毒效果，持续 3 秒。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class PoisonHandler {

    // 存储目标实体的攻击计数：实体UUID -> 攻击次数
    private static final Map<UUID, Integer> attackCount = new HashMap<>();

    /**
     * 当玩家攻击实体时触发
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = player.m_21205_();
        // Counted on the server only: the client's attack event would count each swing twice.
        if (player.m_9236_().f_46443_) {
            return;
        }

        // 1. 检查武器是否有中毒附魔
        int level = weapon.getEnchantmentLevel(ModEnchantments.POISON.get());
        if (level <= 0) {
            return;
        }
        // 2. 获取目标实体
        Entity target = event.getTarget();
        // Non-living targets return before counting, so they never enter the map.
        if (!(target instanceof LivingEntity)) {
            return;
        }

        LivingEntity livingTarget = (LivingEntity) target;
        UUID targetId = livingTarget.m_20148_();

        // 3. 更新攻击计数
        int count = attackCount.getOrDefault(targetId, 0) + 1;
        attackCount.put(targetId, count);
        // 4. 检查是否达到3次攻击
        if (count >= 3) {
            // 施加中毒效果：持续 3s，放大等级为附魔等级 - 1
            livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, level - 1));
            // 重置计数
            attackCount.remove(targetId);
        }
    }
}
