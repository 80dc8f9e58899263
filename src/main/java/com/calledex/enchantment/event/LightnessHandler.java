/*
 * Server-side upkeep and a firework boost for the lightness chest enchantment while the player
 * glides. A per-UUID tick counter charges one point of chest durability every 20 gliding ticks and
 * is cleared on landing or whenever the player is not gliding. A right-click with a firework
 * rocket while gliding, with the enchanted chest piece, adds 1.5 times the look vector to the
 * player's motion and cancels the normal use. Only the server reads or writes the counter map.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 轻盈附魔处理事件
 * 赋予持有者飞行能力，但会消耗盔甲耐久，像火箭一样飞行。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class LightnessHandler {

    // 记录玩家飞行计时器的映射 (server thread only: the client shares the player's UUID)
    private static final Map<UUID, Integer> flightTickCounter = new HashMap<>();

    /**
     * 玩家每Tick运行，用于处理飞行耐久消耗和重置
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) return;
        Player player = event.player;
        if (player == null) return;
        // 1. 检查是否接触地面
        if (player.m_21255_() && player.m_20096_()) {
            // This call runs on both client and server, while the counter reset that follows is
            // limited to the server.
            player.m_36321_();
            // 重置计时器
            if (!player.m_9236_().f_46443_) flightTickCounter.remove(player.m_20148_());
            return;
        }

        // 2. 如果在飞行（仅服务端），消耗耐久
        if (player.m_21255_() && !player.m_9236_().f_46443_) {
            UUID playerId = player.m_20148_();
            // Worked count: the counter climbs 1 to 20 over gliding ticks; on the 20th it goes
            // back to 0 and one point is charged, so a 60-tick glide costs 3 points.
            int ticks = flightTickCounter.getOrDefault(playerId, 0);
            ticks++;
            flightTickCounter.put(playerId, ticks);
            
            // 每20 Ticks (1秒) 消耗一次耐久
            if (ticks >= 20) {
                flightTickCounter.put(playerId, 0);
                
                ItemStack chestPlate = player.m_6844_(EquipmentSlot.CHEST);
                // The counter runs for any gliding player, but durability is only taken when the
                // chest piece carries the enchantment at the moment the counter reaches 20.
                int level = chestPlate.getEnchantmentLevel(ModEnchantments.LIGHTNESS.get());
                
                if (level > 0) {
                    // 消耗耐久，损坏时广播破坏事件
                    chestPlate.m_41622_(1, player, (p) -> p.m_21166_(EquipmentSlot.CHEST));
                }
            }
        } else if (!player.m_9236_().f_46443_) {
            // 其他情况，清除计时器
            flightTickCounter.remove(player.m_20148_());
        }
    }

    /**
     * 玩家右键点击物品时触发
     * 处理手持烟花火箭推进
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Players who are not gliding return here, leaving the rocket's normal use in place.
        if (!player.m_21255_()) {
            return;
        }

        // 检查手持烟花火箭
        if (heldItem.m_41720_() == Items.f_42688_) {
            // 检查胸甲上是否有附魔
            ItemStack chestPlate = player.m_6844_(EquipmentSlot.CHEST);
            if (chestPlate.getEnchantmentLevel(ModEnchantments.LIGHTNESS.get()) > 0) {
                // 施加力量：视线方向 * 强度
                Vec3 lookVec = player.m_20154_();
                Vec3 motion = player.m_20184_();
                double power = 1.5; // 加速强度
                
                // The boost is added to the current motion instead of replacing it: with a look
                // vector of (1, 0, 0), the motion grows by (1.5, 0, 0). No side check is made, so
                // both sides apply it.
                player.m_20256_(motion.m_82520_(
                    lookVec.f_82479_ * power,
                    lookVec.f_82480_ * power,
                    lookVec.f_82481_ * power
                ));
                
                // 非创造模式下消耗火箭
                if (!player.m_7500_()) {
                    heldItem.m_41774_(1);
                }
                
                // 阻止默认行为
                event.setCanceled(true);
            }
        }
    }
}
