// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class ScreenEffectRenderer {
    public static int fireOverlaysDrawn;

    /** Draws the screen effects of the local player: the fire overlay while it burns. */
    public static void renderScreenEffect(Minecraft minecraft, PoseStack poseStack) {
        if (minecraft.f_91074_ != null && minecraft.f_91074_.getRemainingFireTicks() > 0) m_110728_(minecraft, poseStack);
    }

    private static void m_110728_(Minecraft minecraft, PoseStack poseStack) {
        fireOverlaysDrawn++;
    }
}
