// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
