/*
 * Replaces arrows freshly shot by a player holding a bow or crossbow that carries the sonic boom
 * enchantment. When such an arrow joins a level, a SonicBoomEntity with a computed damage is added
 * to the player's level, a sound plays at the player's position, and the arrow is discarded and
 * its join cancelled. The weapon is taken from the player's hands when the arrow appears, not from
 * the arrow itself, so whatever bow or crossbow is held at that moment decides the outcome.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.SonicBoomEntity;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 音爆附魔处理事件
 * 当使用弓或弩射箭时，将箭替换为音爆实体。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class SonicBoomHandler {

    /**
     * 当实体加入世界时触发
     * 用于拦截箭的生成
     */
    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // This fires for every entity joining a level; only freshly shot arrows, not ones loaded
        // with their chunk, whose owner is a player continue.
        if (!(event.getEntity() instanceof AbstractArrow) || event.loadedFromDisk()) {
            return;
        }

        AbstractArrow arrow = (AbstractArrow) event.getEntity();
        
        // 检查是否有发射者，且是玩家
        if (!(arrow.m_19749_() instanceof Player)) {
            return;
        }

        Player player = (Player) arrow.m_19749_();
        ItemStack weapon = player.m_21205_();

        // 如果主手不是弓或弩，检查副手
        if (!(weapon.m_41720_() instanceof BowItem) && !(weapon.m_41720_() instanceof CrossbowItem)) {
            // The main hand is used whenever it holds a bow or crossbow, even if only the
            // off-hand's weapon carries the enchantment.
            weapon = player.m_21206_();
        }
        if (!(weapon.m_41720_() instanceof BowItem) && !(weapon.m_41720_() instanceof CrossbowItem)) {
            return;
        }

        // 检查武器是否有音爆附魔
        int level = EnchantmentHelper.m_44843_(ModEnchantments.SONIC_BOOM.get(), weapon);
        if (level <= 0) {
            return;
        }
        // 计算音爆实体伤害
        float damage = 10.0f; // 基础伤害
        // 力量附魔一起起作用
        int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, weapon);
        if (powerLevel > 0) {
            // Worked value: power 0 leaves 10 damage; power 4 gives 10 + 4 × 2.5 = 20.
            damage += powerLevel * 2.5f;
        }
        // 生成音爆实体
        SonicBoomEntity sonicBoom = new SonicBoomEntity(player.m_9236_(), player, damage);
        // Each arrow that joins a level is handled on its own, so a shot that spawns several
        // arrows produces one boom and one sound for each.
        player.m_9236_().m_7967_(sonicBoom);

        // 播放音效
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // 移除原始箭实体
        arrow.m_146870_();
        
        // 取消事件（防止生成原始箭）
        event.setCanceled(true);
    }
}
