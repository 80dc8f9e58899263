/*
 * Lets players whose boots carry the lava walker enchantment stand on lava. On each server tick of
 * such a player, a lava block directly below is replaced with another block, and its position is
 * stored with a 600-tick countdown in a static map keyed by level and then by position. The level
 * tick handler counts every entry down and puts lava back when an entry runs out, which also drops
 * it. The map is the only state these two handlers share. A third handler cancels hotFloor damage
 * for these players.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 岩浆行者附魔处理事件
 * 使玩家可以安全的走在岩浆上，并将脚下的岩浆块暂时变为固体方块。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class LavaWalkerHandler {

    // 存储待处理的熔岩块转换任务：世界 -> 位置 -> 剩余时间
    private static final Map<Level, Map<BlockPos, Integer>> pendingLavaBlocks = new HashMap<>();

    /**
     * 世界Tick事件，用于处理熔岩块恢复的倒计时
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END) return;
        
        // 确保仅在服务端执行
        if (event.level.f_46443_) return;

        // 遍历此世界待恢复的熔岩位置
        Map<BlockPos, Integer> map = pendingLavaBlocks.get(event.level);
        // A level with no converted block has no map yet, because maps are only made by
        // computeIfAbsent in the player handler.
        if (map == null) return;
        map.entrySet().removeIf(entry -> {
            // Worked count: an entry stored as 600 loses 1 on each START-phase level tick and is
            // restored on the tick it reaches 0, 600 ticks after placement. Returning true from
            // removeIf drops the entry in the same pass that restores the block.
            int timeLeft = entry.getValue() - 1;
            if (timeLeft <= 0) {
                // 时间到，恢复为熔岩块
                event.level.m_7731_(entry.getKey(), Blocks.f_49991_.m_49966_(), 3);
                return true;
            } else {
                entry.setValue(timeLeft);
                return false;
            }
        });
    }
    
    /**
     * 玩家每Tick运行，用于检测站在熔岩上方的玩家
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        
        // 检查靴子是否有岩浆行者附魔
        if (feet.getEnchantmentLevel(ModEnchantments.LAVA_WALKER.get()) <= 0) {
            return;
        }
        
        BlockPos belowPos = player.m_20183_().m_7495_();
        Level level = player.m_9236_();
        
        // Only the one block under the player's block position is checked, so walking converts one
        // position per tick along the path.
        if (level.m_8055_(belowPos).m_60734_() == Blocks.f_49991_) {
            // 将熔岩块暂时变为固体方块
            // 记录原位置并设置30秒（600 ticks）后恢复
            Map<BlockPos, Integer> levelLavaBlocks = pendingLavaBlocks.computeIfAbsent(level, k -> new HashMap<>());
            
            // 如果已经是挂起状态，不再重置计时器，防止永久固定岩浆
            if (!levelLavaBlocks.containsKey(belowPos)) {
                // The block is replaced and the countdown is recorded together, so each pending
                // position has a stored countdown in the map.
                level.m_7731_(belowPos, Blocks.f_50450_.m_49966_(), 3);
                // 600 ticks = 30 seconds
                levelLavaBlocks.put(belowPos, 600);
            }
        }
    }

    /**
     * 穿着岩浆行者靴子时免疫 hotFloor 伤害。
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        // The source is matched by exact string equality with hotFloor, so other fire or lava
        // damage is not cancelled here.
        if (source.m_19385_().equals("hotFloor")) {
            LivingEntity entity = event.getEntity();
            if (entity instanceof Player) {
                Player player = (Player) entity;
                ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
                // Cancelling the attack event stops this damage only while the boots carry the
                // enchantment; removing them restores normal damage on the next event.
                if (feet.getEnchantmentLevel(ModEnchantments.LAVA_WALKER.get()) > 0) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
