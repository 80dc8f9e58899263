// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/** Flies by its motion; whatever its flight meets fires ProjectileImpactEvent, and is hit unless that is cancelled. */
public abstract class AbstractArrow extends Projectile {
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround || m_213877_()) return;
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        EntityHitResult entityHit = ProjectileUtil.m_37304_(m_9236_(), this, from, to,
                m_20191_().m_82369_(m_20184_()).m_82400_(1.0), this::m_5603_);
        if (entityHit != null) hit = entityHit;
        if (hit.m_6662_() != HitResult.Type.MISS && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
            m_6532_(hit);
        }
        // Moves in a straight line; Minecraft's arrow also slows by drag and falls by gravity each
        // tick.
        if (!m_213877_() && !inGround) m_146884_(m_20182_().m_82549_(m_20184_()));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Base damage is fixed at 2 with no critical bonus, unlike Minecraft's arrow.
        float damage = (float) Math.ceil(m_20184_().m_82553_() * 2.0);
        if (result.m_82443_().m_6469_(m_269291_().arrow(this, m_19749_()), damage)) m_146870_();
        else m_20256_(m_20184_().m_82490_(-0.1));
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        inGround = true;
        m_20256_(Vec3.f_82478_);
        m_146884_(result.m_82450_());
    }
}
