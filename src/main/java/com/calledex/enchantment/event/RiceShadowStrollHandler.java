/*
 * Cancels a farmland trample event when the trampling entity is a player whose boots carry the
 * rice shadow stroll enchantment, so the farmland stays as it is.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 稻香 附魔处理事件
 * 防止玩家踩踏耕地变成泥土，仅当鞋子有该附魔时生效。
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class RiceShadowStrollHandler {

    /**
     * 当耕地被踩踏时触发
     */
    @SubscribeEvent
    public static void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        // Mobs and other non-player entities trample as normal.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();
        // 检查脚部盔甲是否有稻香附魔
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        
        if (boots.m_41619_()) {
            return;
        }
        
        if (boots.getEnchantmentLevel(ModEnchantments.RICE_SHADOW_STROLL.get()) > 0) {
            // Any level above 0 has the same effect, because cancelling the trample is the whole
            // effect.
            event.setCanceled(true);
        }
    }
}
