/*
 * Draws each PhantomEntity as the item stack from getWeapon, in ground display mode. The item is
 * turned by the entity's yaw offset by -90 degrees, then by its pitch offset by +90 degrees. The
 * base renderer is called afterwards with the untouched pose.
 */
package com.calledex.enchantment.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.calledex.enchantment.entity.PhantomEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PhantomRenderer extends EntityRenderer<PhantomEntity> {

    /**
     * The item renderer is taken once from the context and reused every frame.
     */
    private final ItemRenderer itemRenderer;

    public PhantomRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(PhantomEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The push and pop pair keeps the two rotations off the pose stack that super.render
        // receives.
        poseStack.m_85836_();
        // Rotations do not commute, so the yaw turn must be applied before the pitch turn to get
        // the same orientation.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() - 90f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_() + 90f));
        ItemStack stack = entity.getWeapon();
        itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), 0);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PhantomEntity entity) {
        return null;
    }
}
