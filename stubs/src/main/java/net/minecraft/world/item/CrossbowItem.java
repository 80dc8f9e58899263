// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(int maxDamage) { super(maxDamage, 1); }
}
