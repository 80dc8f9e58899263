/*
 * Cancels every attack whose source entity is a player carrying the curse of weakness on any item
 * in the main inventory, the main hand or the off hand, at any level above zero. Non-player
 * attackers are never affected.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class CurseOfWeaknessHandler {

    /**
     * Checks the three places in a fixed order and returns as soon as one stack has the
     * enchantment. Any entity that is not a player yields false at once.
     */
    private static boolean hasCurse(LivingEntity entity) {
        if (entity instanceof Player player) {
            // 背包
            for (ItemStack stack : player.m_150109_().f_35975_) {
                if (stack.getEnchantmentLevel(ModEnchantments.CURSE_OF_WEAKNESS.get()) > 0) {
                    return true;
                }
            }
            // 手上
            if (player.m_21205_().getEnchantmentLevel(ModEnchantments.CURSE_OF_WEAKNESS.get()) > 0) {
                return true;
            }
            // 副手
            if (player.m_21206_().getEnchantmentLevel(ModEnchantments.CURSE_OF_WEAKNESS.get()) > 0) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Attacks with no source entity, such as environmental damage, fail this check and go
        // through.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (hasCurse(attacker)) {
                event.setCanceled(true); // 直接取消攻击
            }
        }
    }
}
