/*
 * Draws a charge bar on the HUD every frame, before the vanilla GUI, for the local player. It
 * looks up that player's progress in ClientEvents by UUID and returns early if there is no player
 * or progress is zero or below. The bar is 182 by 8 pixels, centred horizontally and 50 pixels
 * below the screen centre. It fills left to right in one-pixel columns that fade from white to
 * yellow. Once progress reaches 0.99, a pulsing white overlay flashes across the bar.
 */
package com.calledex.enchantment.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calledex.enchantment.event.ClientEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ChargeOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        float progress = ClientEvents.getChargeProgress(player.m_20148_());
        // 只要有进度就显示
        if (progress <= 0.0f) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        int barWidth = 182; // 模拟经验条的宽度
        int barHeight = 8;  // 模拟经验条的高度
        // The bar is centred by halving the spare width. For example, a 480-wide screen gives x =
        // (480 - 182) / 2 = 149.
        int x = (screenWidth - barWidth) / 2;
        int y = screenHeight / 2 + 50; // 将其定位在更靠近下方的位置

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // --- 2. 绘制条形UI ---

        // 主边框，使用低透明度的黑色
        guiGraphics.m_280509_(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0x33000000);
        // 内边框，使用白色，增加视觉分离
        guiGraphics.m_280509_(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xFFFFFFFF);
        // 背景（未填充部分），与经验条背景色相似
        guiGraphics.m_280509_(x, y, x + barWidth, y + barHeight, 0xFF222222);

        // --- 3. 绘制填充部分 (颜色渐变) ---
        int filledWidth = (int)(barWidth * progress);
        // filledWidth truncates toward zero. Progress 0.5 gives 91 columns, and progress below
        // about 0.0055 gives 0 columns, so nothing is filled.
        if (filledWidth > 0) {
            for (int i = 0; i < filledWidth; i++) {
                // The ratio divides by the full bar width, not the filled width, so each column's
                // colour depends only on its position. At column 90, ratio ≈ 0.495 and blue ≈ 128;
                // at the last column, blue ≈ 1.
                float ratio = (float) i / barWidth;
                // 创建从白色到亮黄的渐变
                int r = 255;
                int g = 255;
                int b = (int) (255 * (1.0f - ratio));
                int color = 0xFF000000 | (r << 16) | (g << 8) | b;

                guiGraphics.m_280509_(x + i, y, x + i + 1, y + barHeight, color);
            }
        }

        // --- 4. 绘制高光和阴影 (通用逻辑) ---
        // 顶部高光
        guiGraphics.m_280509_(x, y, x + barWidth, y + 1, 0x66FFFFFF);
        // 底部阴影
        guiGraphics.m_280509_(x, y + barHeight - 1, x + barWidth, y + barHeight, 0x33000000);

        // --- 5. 完成状态的闪烁效果 ---
        if (progress >= 0.99f) {
            long time = System.currentTimeMillis();
            // Sine keeps the alpha between 1 and 255. One pulse lasts about 628 ms (2π × 100 ms).
            int alpha = (int) (128 + 127 * Math.sin(time / 100.0));
            int flashColor = (alpha << 24) | 0xFFFFFF;
            guiGraphics.m_280509_(x, y, x + barWidth, y + barHeight, flashColor);
        }

        // Blending is switched off again so HUD elements drawn after this one start from the
        // default state.
        RenderSystem.disableBlend();
    }
}
