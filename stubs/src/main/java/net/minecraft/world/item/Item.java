// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final int maxDamage;
    private final int maxStackSize;

    public Item(int maxDamage, int maxStackSize) {
        this.maxDamage = maxDamage;
        this.maxStackSize = maxStackSize;
    }

    public int getMaxDamage() { return maxDamage; }

    public int getMaxStackSize() { return maxDamage > 0 ? 1 : maxStackSize; }

    @Override
    public Item asItem() { return this; }

    /**
     * Prints the full registry key here; Minecraft prints only its path.
     */
    @Override
    public String toString() { return String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this)); }
}
