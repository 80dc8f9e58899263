// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GROUND, FIXED
}
