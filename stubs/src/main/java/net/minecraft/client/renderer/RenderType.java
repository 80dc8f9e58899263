// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture, float u, float v) {
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return new RenderType("energy_swirl", texture, u, v);
    }
}
