// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos containing(Vec3 v) { return containing(v.f_82479_, v.f_82480_, v.f_82481_); }

    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }
}
