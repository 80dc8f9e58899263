// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level.block;

import net.minecraft.tags.FluidTags;

public class Blocks {
    public static final Block AIR = new Block("air", false, null);
    public static final Block f_49991_ = new Block("lava", false, FluidTags.f_13132_);
    public static final Block f_50450_ = new Block("magma_block", true, null);
    public static final Block STONE = new Block("stone", true, null);
    public static final Block FARMLAND = new Block("farmland", true, null);
    public static final Block DIRT = new Block("dirt", true, null);
}
