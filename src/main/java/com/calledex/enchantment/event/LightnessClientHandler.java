/*
 * On the client, turns a key event into a jump request for the server. When a player exists, the
 * jump binding's check passes, the player is in none of the excluded states and the chest piece
 * carries the lightness enchantment, one LightnessJumpPacket is sent over the mod's channel. No
 * state is kept here, and what the jump does is decided where the packet is handled.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.SalFishEnchantmentMod;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.network.LightnessJumpPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 轻盈附魔客户端处理事件
 * 监听空格键以在空中进行跳跃（仅限带该附魔的胸甲）
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment", value = Dist.CLIENT)
public class LightnessClientHandler {

    /**
     * 监听按键输入
     * 当按下空格键时，发送跳跃包
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns until both fields are set; every later step reads the player.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        //判断空格键
        if (mc.f_91066_.f_92089_.m_90859_()) {
            LocalPlayer player = mc.f_91074_;
            // 检查是否已在滑翔
            if (player.m_21255_()) return;
            // 检查是否在地面上
            if (player.m_20096_()) return;
            // 检查是否在水中
            if (player.m_20069_()) return;
            // 检查是否处于该状态效果下
            if (player.m_21023_(MobEffects.f_19620_)) return;
            // 检查胸甲上是否有附魔
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            
            // Each qualifying key event sends a new packet, and no cooldown or count is kept on
            // this side to limit repeated air jumps.
            if (chest.getEnchantmentLevel(ModEnchantments.LIGHTNESS.get()) > 0) {
                // 发送跳跃包
                SalFishEnchantmentMod.CHANNEL.sendToServer(new LightnessJumpPacket());
                return;
            }
        }
    }
}
