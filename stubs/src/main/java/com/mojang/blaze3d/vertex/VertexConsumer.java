// Stand-in for the host; not Minecraft or Forge code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Records that a shape was drawn into this buffer. */
    void draw(String shape);
}
