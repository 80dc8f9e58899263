/*
 * Reacts to damage taken by a player whose chest stack carries the static stun enchantment.
 * Lightning damage is cancelled and turned into a 600-tick lightning charge effect. Any other
 * damage whose source is a living entity instead gives that attacker two effects at amplifier 3
 * for 20 ticks, and sends ten particles spread over its body. Non-player victims, and players
 * without the enchantment, are left untouched.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class StaticStunHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            // A level of zero or less means the enchantment is absent, so the event passes through
            // unchanged.
            if (chest.getEnchantmentLevel(ModEnchantments.STATIC_STUN.get()) <= 0) {
                return;
            }

            // 判断是否闪电伤害（闪电的伤害类型名为 "lightningBolt"）
            if (event.getSource().m_19385_().equals("lightningBolt")) {
                // 取消伤害并给予闪电充能
                event.setCanceled(true);
                // The event is cancelled first, so the lightning does no damage. 600 ticks is 30
                // seconds at 20 ticks per second.
                player.m_7292_(new MobEffectInstance(ModEffects.LIGHTNING_CHARGE.get(), 600, 0));
            } else if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
                // 非闪电伤害时，给予攻击者放大等级为3的缓慢和挖掘疲劳
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 3)); // 缓慢
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20, 3)); // 挖掘疲劳
                // The hurt event runs on the server, which sends the particles to the clients.
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    // 生成闪电粒子效果
                    for (int i = 0; i < 10; i++) {
                        // Each particle gets its own random values r in [0, 1). x and z are offset
                        // by (r - 0.5) times m_20205_, so r = 0.9 with m_20205_ = 0.6 gives +0.24.
                        // y rises by r times m_20206_ from the base position.
                        double x = attacker.m_20185_() + (attacker.m_217043_().m_188500_() - 0.5) * attacker.m_20205_();
                        double y = attacker.m_20186_() + attacker.m_217043_().m_188500_() * attacker.m_20206_();
                        double z = attacker.m_20189_() + (attacker.m_217043_().m_188500_() - 0.5) * attacker.m_20205_();
                        serverLevel.m_8767_(ParticleTypes.f_175830_,// 闪电粒子
                                x, y, z, 1, 0, 0, 0, 0);
                    }
                }
            }
        }
    }
}
