/*
 * Summons a sword spirit when a sneaking player right-clicks with a sword that has the sword
 * spirit enchantment and is not on cooldown. On the server it spawns a SwordSpiritEntity bound to
 * the player and the stack, starts a 300-tick cooldown (15 seconds) and takes one item from the
 * stack. On both sides the event is then cancelled.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class SwordSpiritHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        // 必须蹲下时触发
        if (!player.m_6144_()) return;
        if (!stack.m_246617_(player.m_9236_().m_246046_())) return;
        if (!(stack.m_41720_() instanceof SwordItem)) return;
        int level = stack.getEnchantmentLevel(ModEnchantments.SWORD_SPIRIT.get());
        // The level only gates the summon; the spirit is not given it.
        if (level <= 0) return;
        // 冷却检测
        if (player.m_36335_().m_41519_(stack.m_41720_())) return;

        // 只在服务器端召唤精灵并消耗物品
        if (!player.m_9236_().f_46443_) {
            SwordSpiritEntity spirit = new SwordSpiritEntity(player.m_9236_(), player, stack);
            // The spirit gets the stack before it is shrunk below.
            player.m_9236_().m_7967_(spirit);
            // 设置冷却 (before the stack is used up: an empty stack's item is air)
            player.m_36335_().m_41524_(stack.m_41720_(), 300);
            // 消耗1个剑
            stack.m_41774_(1);
        }

        // 无论服务器端还是客户端都取消事件，阻止原版行为
        event.setCanceled(true);
    }


}
