/*
 * At the end of each server player tick, gives a player one food point when the light at their
 * position is above 7 and the head item carries the photosynthesis enchantment, at most once per
 * 100 ticks. The last restore tick is stored per UUID in a static map and compared with the
 * player's own tick count.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 光合作用附魔处理事件
 * 当处于亮度大于7的区域时，头盔持有者每5秒恢复 1 点饥饿值。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class PhotosynthesisHandler {

    // 存储玩家上次恢复饥饿值的时间
    private static final Map<UUID, Integer> lastRestoreTick = new HashMap<>();

    /**
     * 玩家每Tick运行
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        //仅在Tick结束时处理
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        //仅在服务端运行
        if (player.m_9236_().f_46443_) return;

        //1. 检查是否在亮地 (亮度 > 7)
        int lightLevel = player.m_9236_().m_46803_(player.m_20183_());
        if (lightLevel <= 7) return;

        // 2. 检查头盔（或头）是否有光合作用附魔
        ItemStack head = player.m_150109_().m_36052_(3); // 3 = Head Slot
        if (head.m_41619_()) return;
        if (head.getEnchantmentLevel(ModEnchantments.PHOTOSYNTHESIS.get()) == 0) return;

        // 3. 检查恢复频率（每5秒恢复 0.5 饥饿值 = 1点）
        UUID uuid = player.m_20148_();
        int currentTick = player.f_19797_;
        // A player with no entry counts as having last restored at tick 0, so the first restore
        // happens once the tick count reaches 100.
        int last = lastRestoreTick.getOrDefault(uuid, 0);

        // 重生或重新登录后 tickCount 从 0 重新计数，此时视为已过间隔
        if (currentTick >= last && currentTick - last < 100) { // 5秒 * 20 Ticks
            return;
        }

        // 4. 恢复饥饿值
        lastRestoreTick.put(uuid, currentTick);

        FoodData foodData = player.m_36324_();
        // 仅在饿了时恢复
        if (foodData.m_38702_() < 20) {
            foodData.m_38707_(1, 0.0f); // 恢复 1 点饥饿值
        }
    }
}
