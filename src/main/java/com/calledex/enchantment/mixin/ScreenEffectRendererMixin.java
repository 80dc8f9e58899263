/*
 * Hooks the start of the client's fire-overlay rendering and cancels it for the local player in
 * one case: the head-slot item carries Lava Vision and the player is in the tagged fluid.
 */
package com.calledex.enchantment.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 岩浆视觉：头盔有此附魔且眼睛处于岩浆中时不渲染火焰遮罩。
 */
@Mixin(value = ScreenEffectRenderer.class)
public class ScreenEffectRendererMixin {

    @Inject(method = "renderFire(Lnet/minecraft/client/Minecraft;Lcom/mojang/blaze3d/vertex/PoseStack;)V",
            at = @At("HEAD"), cancellable = true)
    private static void clearLavaOverlay(Minecraft minecraft, PoseStack poseStack, CallbackInfo ci) {
        LocalPlayer player = minecraft.f_91074_;
        // Without a local player there is nothing to check, so rendering continues unchanged.
        if (player == null) return;

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // Both conditions must hold, so burning outside the fluid still shows the overlay.
        if (helmet.getEnchantmentLevel(ModEnchantments.LAVA_VISION.get()) > 0
                && player.m_204029_(FluidTags.f_13132_)) {
            // Cancelling at HEAD skips the whole fire overlay for this frame.
            ci.cancel();
        }
    }
}
