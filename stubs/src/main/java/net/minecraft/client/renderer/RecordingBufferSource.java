// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Records what each render type was asked to draw, as "type: shape". */
public class RecordingBufferSource implements MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType type) {
        return shape -> drawn.add(type.name() + " " + type.texture() + ": " + shape);
    }
}
