// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level.material;

public class Fluid {
}
