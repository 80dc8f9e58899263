/*
 * Adds an overlay to player rendering while the player has the LIGHTNING_CHARGE effect. The
 * overlay redraws the parent player model a second time using the vanilla creeper armor texture
 * through a scrolling render type. Players without the effect get nothing extra from this layer.
 */
package com.calledex.enchantment.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calledex.enchantment.init.ModEffects;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerPowerLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * The path has no namespace, so it resolves in the vanilla "minecraft" namespace.
     */
    private static final ResourceLocation POWER_LOCATION = new ResourceLocation("textures/entity/creeper/creeper_armor.png");

    public PlayerPowerLayer(LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    /**
     * Both texture offsets grow by 0.01 per tick, built from the tick count plus the partial tick
     * so the scroll is smooth between ticks. After 100 ticks (5 seconds at 20 ticks per second)
     * the texture has moved one full unit on each axis. The model is drawn with plain white tint
     * at full alpha.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // 检查玩家是否处于闪电充能效果状态
        if (player.m_21023_(ModEffects.LIGHTNING_CHARGE.get())) {
            // --- 电光护盾动画 ---
            // 基于游戏刻来计算动画，使其动态滚动
            float animationTime = player.f_19797_ + partialTick;

            // 获取一个带滚动效果的顶点消费者
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110436_(POWER_LOCATION, animationTime * 0.01F, animationTime * 0.01F));

            // 调用模型的渲染方法，使用新的顶点消费者来创建覆盖层效果
            this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(player, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
