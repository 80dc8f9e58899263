// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Explosion(Entity source, Vec3 center, float radius, Level.ExplosionInteraction interaction) {
}
