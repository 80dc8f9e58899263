/*
 * On each attack by a player whose weapon has tetanus blade, rolls a chance of 1% per level to
 * give a living target a corrosion effect. Targets of the excluded MobType are skipped before the
 * roll.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class TetanusHandler {

    /**
     * One generator shared by every attack this handler sees.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = player.m_21205_();
        int level = weapon.getEnchantmentLevel(ModEnchantments.TETANUS_BLADE.get());
        if (level <= 0) return;

        Entity target = event.getTarget();
        // Targets that are not living entities get no roll.
        if (target instanceof LivingEntity livingTarget) {
            // 跳过不死生物
            if (livingTarget.m_6336_() == MobType.f_21641_) return;
            // 每级1%概率
            double chance = 0.01 * level;
            // nextDouble returns a value in [0, 1). Level 3 gives 0.03, about 3 hits in 100, and
            // level 100 or more always succeeds.
            if (RANDOM.nextDouble() < chance) {
                livingTarget.m_7292_(new MobEffectInstance(ModEffects.CORROSION.get(), -1, 0, false, true, true));
            }
        }
    }

}
