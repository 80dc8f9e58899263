package com.calledex.enchantment.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.calledex.enchantment.entity.SwordWaveEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * Shows the wave as particles on a flattened half circle FIXED_TOTAL_WIDTH wide, turned to the
 * synced direction. It draws no model of its own.
 */
public class SwordWaveRenderer extends EntityRenderer<SwordWaveEntity> {
    public SwordWaveRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SwordWaveEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Vec3 dir = new Vec3(entity.m_20088_().m_135370_(SwordWaveEntity.DIR_X),
                entity.m_20088_().m_135370_(SwordWaveEntity.DIR_Y),
                entity.m_20088_().m_135370_(SwordWaveEntity.DIR_Z)).m_82541_();
        // The arc's sideways axis lies flat and at right angles to the direction of travel.
        Vec3 side = new Vec3(-dir.f_82481_, 0, dir.f_82479_).m_82541_();
        float halfWidth = SwordWaveEntity.FIXED_TOTAL_WIDTH / 2.0f;
        // The same 60 points as the entity's PARTICLE_POINTS: (-1, 0) to (1, 0) through (0, 0.15).
        for (int i = 0; i < 60; i++) {
            double angle = (i / 59.0) * Math.PI - Math.PI / 2;
            Vec3 offset = side.m_82490_(Math.sin(angle) * halfWidth).m_82549_(dir.m_82490_(Math.cos(angle) * 0.15 * halfWidth));
            entity.m_9236_().m_7106_(ParticleTypes.f_123810_,
                    entity.m_20185_() + offset.f_82479_, entity.m_20186_() + offset.f_82480_, entity.m_20189_() + offset.f_82481_, 0, 0, 0);
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ResourceLocation m_5478_(SwordWaveEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
