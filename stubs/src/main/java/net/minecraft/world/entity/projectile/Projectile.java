// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;
    @Nullable
    private UUID ownerUUID;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** The owner, or after a load the entity in this level with the saved owner UUID. */
    @Nullable
    public Entity m_19749_() {
        if (owner == null && ownerUUID != null) {
            // Scans every entity in the level; Minecraft looks the UUID up only on a server level.
            owner = m_9236_().getEntities().stream().filter(e -> e.m_20148_().equals(ownerUUID)).findFirst().orElse(null);
        }
        return owner;
    }

    /** Direction normalised times speed. */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        // inaccuracy is ignored here; Minecraft adds random spread scaled by it.
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(speed);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.hypot(motion.f_82479_, motion.f_82481_))));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) {}

    protected void m_8060_(BlockHitResult result) {}

    /** Never its own shooter, which it starts inside. */
    protected boolean m_5603_(Entity target) { return target != owner && target.m_6084_() && target.m_6087_(); }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }
}
