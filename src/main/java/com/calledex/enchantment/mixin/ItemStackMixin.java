/*
 * Intercepts item durability loss at the start of the stack's hurt method and supplies its own
 * result. Indestructible cancels the loss outright. Otherwise Tetanus Blade triples the amount,
 * and then Toughness subtracts its level. The adjusted amount goes to stack.m_220157_ while a
 * per-thread flag is set, so a nested entry into this hook returns at once.
 */
package com.calledex.enchantment.mixin;

import com.calledex.enchantment.init.ModEnchantments;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {

    /**
     * Per-thread, so one thread's flag never blocks another. remove() resets it to the initial
     * false.
     */
    private static final ThreadLocal<Boolean> processing = ThreadLocal.withInitial(() -> false);

    @Inject(method = "hurt(ILnet/minecraft/util/RandomSource;Lnet/minecraft/server/level/ServerPlayer;)Z",
            at = @At("HEAD"),
            cancellable = true)
    private void onHurt(int amount, RandomSource random,
                        @Nullable ServerPlayer player,
                        CallbackInfoReturnable<Boolean> cir) {

        // 递归守卫：如果已经在处理中，直接放行
        if (processing.get()) return;

        ItemStack stack = (ItemStack)(Object)this;

        // 不破坏：完全不消耗耐久
        if (EnchantmentHelper.m_44843_(
                ModEnchantments.INDESTRUCTIBLE.get(), stack) > 0) {
            // Reports that nothing was consumed, and the original method body never runs.
            cir.setReturnValue(false);
            return;
        }

        // Tripling happens before subtraction. For example, amount 2 with Tetanus and Toughness 2
        // gives 2*3=6, then 6-2=4.
        int finalAmount = amount;

        // 破伤风刀：耐久消耗 × 3
        int tetanusLevel = EnchantmentHelper.m_44843_(
                ModEnchantments.TETANUS_BLADE.get(), stack);
        if (tetanusLevel > 0) {
            finalAmount = finalAmount * 3;
        }

        // 强韧：每级减少 1 点消耗，至少为 1
        int toughnessLevel = EnchantmentHelper.m_44843_(
                ModEnchantments.TOUGHNESS.get(), stack);
        if (toughnessLevel > 0) {
            // The floor keeps some loss. Amount 1 with Toughness 3 gives max(1, -2) = 1.
            finalAmount = Math.max(1, finalAmount - toughnessLevel);
        }

        // 用递归守卫保护对原始方法的调用，防止再次被拦截
        processing.set(true);
        boolean result = stack.m_220157_(finalAmount, random, player);
        processing.remove();
        cir.setReturnValue(result);
    }
}
