// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
