/*
 * Handles an empty client-to-server message that asks the server to start Lightness gliding for
 * the sender. Encode writes nothing and decode builds a fresh instance, so the packet carries no
 * data. The server reruns every condition itself and acts only when all of them pass.
 */
package com.calledex.enchantment.network;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class LightnessJumpPacket {

    public static void encode(LightnessJumpPacket msg, FriendlyByteBuf buf) {}

    public static LightnessJumpPacket decode(FriendlyByteBuf buf) {
        return new LightnessJumpPacket();
    }

    public static void handle(LightnessJumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Checks run inside the queued task, not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || player.m_21255_()) return;

            // 检查轻功条件：胸甲有 Lightness，空中，不在水中，无漂浮效果
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (chest.getEnchantmentLevel(ModEnchantments.LIGHTNESS.get()) <= 0) return;
            if (player.m_20096_() || player.m_20069_() || player.m_21023_(MobEffects.f_19620_)) return;
            // 仅当高度超出所在方块底部 0.4 以上时开始滑翔
            if (player.m_20186_() - player.m_146904_() > 0.4) {
                player.m_36320_();
            }
        });
        // Marked handled immediately, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
