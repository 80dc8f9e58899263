// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(int maxDamage) { super(maxDamage, 1); }
}
