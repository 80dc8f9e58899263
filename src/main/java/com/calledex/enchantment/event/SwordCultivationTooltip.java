/*
 * Adds tooltip lines, on the client only, to stacks with the sword cultivation enchantment. When
 * CultivationDamage is positive it adds two gold lines with the stored time and damage, otherwise
 * one dark gray idle line. It only reads the counter that the cultivation tick handler writes.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment", value = Dist.CLIENT)
public class SwordCultivationTooltip {

    // 在物品提示框中显示修炼状态
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.getEnchantmentLevel(ModEnchantments.SWORD_CULTIVATION.get()) > 0) {
            CompoundTag tag = stack.m_41783_();
            // A stack that has never had a tag counts as 0 and takes the idle branch.
            int damage = tag != null ? tag.m_128451_("CultivationDamage") : 0;
            // The factor of 3 follows from 60 ticks per point at 20 ticks per second, so 4 points
            // show as 12 seconds.
            int seconds = damage * 3; // 每点伤害对应 3 秒

            // Zero and any negative stored value both fall through to the idle line.
            if (damage > 0) {
                event.getToolTip().add(
                        Component.m_237110_("tooltip.calledex_s_enchantment.cultivation_time", seconds)
                                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                );
                event.getToolTip().add(
                        Component.m_237110_("tooltip.calledex_s_enchantment.cultivation_damage", damage)
                                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                );
            } else {
                event.getToolTip().add(
                        Component.m_237115_("tooltip.calledex_s_enchantment.cultivation_idle")
                                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD)
                );
            }
        }
    }
}
