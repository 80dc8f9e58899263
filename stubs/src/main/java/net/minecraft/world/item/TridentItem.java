// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(int maxDamage) { super(maxDamage, 1); }
}
