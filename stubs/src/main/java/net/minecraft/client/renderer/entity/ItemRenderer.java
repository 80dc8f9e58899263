// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Records each item drawn, with its light and the pose it was drawn in. */
public class ItemRenderer {
    public record Drawn(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        drawn.add(new Drawn(stack, context, light, overlay, new Matrix4f(poseStack.last())));
    }
}
