/*
 * Draws each SwordSpiritEntity as its sword stack. The stack is lifted by a time-driven hover
 * offset, turned by the entity's yaw and pitch, scaled by 1.2 and lit at full brightness. The base
 * renderer runs first, outside the pushed pose, so its drawing is not moved by the hover or
 * rotations.
 */
package com.calledex.enchantment.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calledex.enchantment.entity.SwordSpiritEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class SwordSpiritRenderer extends EntityRenderer<SwordSpiritEntity> {

    private final ItemRenderer itemRenderer;

    public SwordSpiritRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.f_114477_ = 0f;
    }

    @Override
    public void m_7392_(SwordSpiritEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Calling super before pushing means anything the base renderer draws stays at the
        // entity's unrotated origin.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

        poseStack.m_85836_();

        // Hovering animation
        float time = entity.f_19797_ + partialTicks;
        // Multiplying time by 0.1 sets how fast the hover runs; the trailing 0.1 sets its size in
        // blocks.
        float hover = Mth.m_14031_(time * 0.1f) * 0.1f;
        // The translation comes before the rotations, so the sword bobs along the world vertical
        // rather than a tilted axis.
        poseStack.m_252880_(0, hover, 0);

        // Face the entity's yaw and pitch
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_()));
        // Yaw is applied before pitch, so the pitch turns about the already yawed axis.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));

        ItemStack sword = entity.getSwordStack();

        // Scale for visual appeal
        poseStack.m_85841_(1.2f, 1.2f, 1.2f);

        // Packed light holds block light and sky light, each at 15 << 4, in separate 16-bit
        // halves. Ignoring packedLight keeps the sword fully lit even in darkness.
        int fullLight = 0xF000F0; // Use full brightness for our magical light source
        itemRenderer.m_269128_(
                sword,
                ItemDisplayContext.FIXED,
                fullLight,
                OverlayTexture.f_118083_,
                poseStack,
                bufferSource,
                entity.m_9236_(),
                0
        );

        // Popping here undoes the hover, rotations and scale for whatever renders next.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(SwordSpiritEntity entity) {
        return null;
    }
}
