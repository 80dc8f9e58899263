// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The nearest entity in the box whose slightly grown box the segment from-to crosses. */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : level.m_6249_(projectile, box, filter)) {
            Optional<Vec3> hit = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (hit.isPresent() && hit.get().m_82557_(from) < bestDist) {
                bestDist = hit.get().m_82557_(from);
                best = new EntityHitResult(e, hit.get());
            }
        }
        return best;
    }
}
