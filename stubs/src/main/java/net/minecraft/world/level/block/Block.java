// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    private final String name;
    private final boolean solid;
    @Nullable
    private final TagKey<Fluid> fluid;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean solid, @Nullable TagKey<Fluid> fluid) {
        this.name = name;
        this.solid = solid;
        this.fluid = fluid;
    }

    public BlockState m_49966_() { return defaultState; }
    public boolean isSolid() { return solid; }
    @Nullable
    public TagKey<Fluid> getFluid() { return fluid; }

    /**
     * Minecraft prints Block{minecraft:stone}; this stub leaves out the Block{} wrapper.
     */
    @Override
    public String toString() { return "minecraft:" + name; }
}
