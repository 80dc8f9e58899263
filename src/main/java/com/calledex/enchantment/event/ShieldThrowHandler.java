/*
 * Turns a sneaking right-click with a shield carrying the shield throw enchantment into a throw.
 * On the server, a ThrownShieldEntity is built from the level, the player and the held stack and
 * then added to the level, and the stack shrinks by one. The event is cancelled on both sides, so
 * the shield's normal use does not start on either.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.ThrownShieldEntity;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 盾牌投掷附魔处理事件
 * 当潜行时右键持有盾牌，朝注视方向投掷盾牌实体。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class ShieldThrowHandler {

    /**
     * 当玩家右键点击物品时触发
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();

        // 1. 检查是否是盾牌
        if (itemStack.m_41720_() != Items.f_42740_) {
            return;
        }

        // 2. 检查是否是潜行 (Shift key down)
        if (!player.m_6144_()) {
            return;
        }

        // 3. 检查是否有附魔
        int level = itemStack.getEnchantmentLevel(ModEnchantments.SHIELD_THROW.get());
        if (level <= 0) {
            return;
        }

        // 4. 仅在服务端生成实体并消耗物品
        if (!player.m_9236_().f_46443_) {
            // 服务端：生成实体，消耗物品
            ThrownShieldEntity thrownShield = new ThrownShieldEntity(player.m_9236_(), player, itemStack);
            player.m_9236_().m_7967_(thrownShield);
            
            // 消耗物品
            itemStack.m_41774_(1);
        }
        
        // 取消事件，防止原版格挡
        event.setCanceled(true);
    }
}
