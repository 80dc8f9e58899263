package com.calledex.enchantment.client.renderer;

import com.calledex.enchantment.entity.WindGustEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws nothing of its own: the gust shows through the particles its entity sends.
 */
public class WindGustRenderer extends EntityRenderer<WindGustEntity> {
    public WindGustRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ResourceLocation m_5478_(WindGustEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
