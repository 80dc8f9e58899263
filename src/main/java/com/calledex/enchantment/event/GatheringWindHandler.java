/*
 * Counts a player's attacks made with a weapon carrying the gathering wind enchantment and, on
 * every fifth one, adds a WindGustEntity to the player's level ahead of them along the look
 * vector. The running count is kept per player in persistent data under GatheringWindCount, not
 * per weapon, so every enchanted weapon the player swings advances the same count.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.WindGustEntity;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 逐涌之风附魔处理事件
 * 玩家使用带该附魔的武器每攻击 5 次，在前方生成一道气浪。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class GatheringWindHandler {

    /**
     * 当玩家攻击实体时触发
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack mainHandItem = player.m_21205_();
        
        // 检查武器是否有逐涌之风附魔
        if (mainHandItem.getEnchantmentLevel(ModEnchantments.GATHERING_WIND.get()) <= 0) {
            return;
        }
        CompoundTag persistentData = player.getPersistentData();
        int attackCount = persistentData.m_128451_("GatheringWindCount");
        // Worked count: the stored value runs 0 to 4, and the fifth enchanted attack lifts 4 to 5,
        // spawns the gust and stores 0. Unenchanted attacks return before this point, so they
        // neither advance nor reset the count.
        attackCount++;
        if (attackCount >= 5) {
            Vec3 lookVec = player.m_20154_();
            // 在玩家前方生成气浪（稍微靠前一点）
            Vec3 spawnPos = player.m_20182_().m_82549_(lookVec.m_82490_(1.5));
            WindGustEntity windGust = new WindGustEntity(player.m_9236_(), spawnPos, lookVec);
            player.m_9236_().m_7967_(windGust);
            attackCount = 0;
        }

        // The count is written back after every enchanted attack, and this write also stores the
        // reset to 0 after a gust.
        persistentData.m_128405_("GatheringWindCount", attackCount);
    }
}
