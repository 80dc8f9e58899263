// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(int maxDamage) { super(maxDamage, 1); }
}
