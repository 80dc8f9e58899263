/*
 * Extends item tooltips in two independent ways. For the single item Items.f_42690_, each
 * enchantment on it gets an indented gray description, looked up from the enchantment's key plus
 * ".desc". For any stack with corpse toxin inject, it appends the stored CorpseToxinCount in gray.
 * A stack can receive both kinds of lines.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class TooltipHandler {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41720_() == Items.f_42690_) {
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
            // One description line is added per enchantment, in the order the map iterates.
            for (Enchantment ench : enchantments.keySet()) {
                // 从本地化文件中获取附魔描述
                String descKey = ench.m_44704_() + ".desc";
                Component desc = Component.m_237115_(descKey);
                // 如果描述内容和 Key 不一致，说明成功获取了翻译（避免显示出原始的 Key）
                if (!desc.getString().equals(descKey)) {
                    // A leading single-space component indents the gray description.
                    event.getToolTip().add(Component.m_237113_(" ").m_7220_(desc.m_6881_().m_130940_(ChatFormatting.GRAY)));
                }
            }
        }
        if (stack.getEnchantmentLevel(ModEnchantments.CORPSE_TOXIN_INJECT.get()) > 0) {
            CompoundTag tag = stack.m_41783_();
            // With no tag the count shows as 0, so the count line is added to every enchanted
            // stack.
            int count = tag != null
                    ? tag.m_128451_("CorpseToxinCount")
                    : 0;
            event.getToolTip().add(Component.m_237110_("tooltip.calledex_s_enchantment.corpse_toxin.count", count).m_130940_(ChatFormatting.GRAY));
        }

    }

}
