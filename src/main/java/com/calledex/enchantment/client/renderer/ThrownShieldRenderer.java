/*
 * Draws each ThrownShieldEntity as a freshly created vanilla shield item, scaled by 1.2. The
 * shield is turned -90 degrees about one axis, then spun about another by 30 degrees per tick. The
 * base renderer is never called, so the shield is all that is drawn.
 */
package com.calledex.enchantment.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calledex.enchantment.entity.ThrownShieldEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ThrownShieldRenderer extends EntityRenderer<ThrownShieldEntity> {
    public ThrownShieldRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ThrownShieldEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop pair keeps the spin and scale from leaking into later entity rendering.
        poseStack.m_85836_();

        // 应用旋转动画，使其看起来像一个投掷物
        // 旋转使其侧向飞行，并随时间持续翻滚
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0f));
        // Adding the partial tick keeps the spin smooth between ticks. At 30 degrees per tick, one
        // full turn takes 12 ticks (0.6 seconds).
        float ticks = entity.f_19797_ + partialTicks;
        poseStack.m_252781_(Axis.f_252403_.m_252977_(ticks * 30.0f));

        // 放大一点
        poseStack.m_85841_(1.2f, 1.2f, 1.2f);

        // 动态创建一个盾牌物品stack来进行渲染
        ItemStack shield = new ItemStack(Items.f_42740_);

        // 渲染物品
        Minecraft.m_91087_().m_91291_().m_269128_(shield, ItemDisplayContext.NONE, packedLight, 0, poseStack, buffer, entity.m_9236_(), 0);

        // This pop matches the push at the start of render.
        poseStack.m_85849_();
    }

    @Override
    @SuppressWarnings("deprecation")
    public ResourceLocation m_5478_(ThrownShieldEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
