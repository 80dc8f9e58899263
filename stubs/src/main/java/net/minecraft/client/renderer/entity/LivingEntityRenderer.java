// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.model = model;
    }

    @Override
    public M m_7200_() { return model; }

    public List<RenderLayer<T, M>> getLayers() { return layers; }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    /**
     * Always the fixed no-overlay value here, while Minecraft's packs in whiteOverlay and the red
     * hurt tint.
     */
    public static int m_115338_(LivingEntity entity, float whiteOverlay) { return OverlayTexture.f_118083_; }

    /** Draws each layer over the entity. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Minecraft also draws the model, but here only the layers run, with limb and head angles
        // passed as 0.
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, buffer, packedLight, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, 0, 0);
        }
    }
}
