// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    @Deprecated
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
