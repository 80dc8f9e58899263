/*
 * Defines a projectile that flies in a straight line from its owner's eye level, spawns particles
 * on a ServerLevel and damages the first entity its swept path meets. Its owner and damage are
 * plain fields set only by the three-argument constructor, with no synced data or tag handling. A
 * boom built through the (type, level) constructor therefore has a null owner and is removed on
 * its first m_8119_ call. Each call checks the owner, moves, emits particles, removes booms more
 * than 100 away from the owner, then traces the segment just travelled. Any entity hit goes to
 * m_6532_, which picks a damage source by target kind and removes the boom.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEntityTypes;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 音爆实体：直线飞行，造成伤害和音爆效果
 */
public class SonicBoomEntity extends Projectile {
    /**
     * No accessor or tag holds this or the owner field, so they exist only in this instance.
     */
    private float damage;
    private LivingEntity owner;

    public SonicBoomEntity(EntityType<? extends SonicBoomEntity> type, Level level) {
        super(type, level);
    }

    public SonicBoomEntity(Level level, LivingEntity owner, float damage) {
        super(ModEntityTypes.SONIC_BOOM.get(), level);
        this.owner = owner;
        this.damage = damage;

        // 设置位置和速度
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        Vec3 direction = owner.m_20154_();
        // Velocity is the owner's look vector times 2.0, so a look of (0, 0, 1) gives a motion of
        // (0, 0, 2). This class never changes it later, so the path stays straight.
        this.m_20256_(direction.m_82490_(2.0)); // 设置飞行速度
    }

    @Override
    protected void m_8097_() {
        // 不需要同步数据
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // 检查所有者是否还存在
        if (this.owner == null || !this.owner.m_6084_()) {
            // Returning here skips movement, particles and collision for this call. This path also
            // catches booms whose owner was never set.
            this.m_146870_();
            return;
        }

        // 更新位置
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));

        // 生成音爆粒子效果
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Each call emits five particles, each with a spread of (r - 0.5) * 0.5 per axis; an r
            // of 0.9 gives 0.2.
            for (int i = 0; i < 5; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 0.5;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 0.5;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 0.5;

                serverLevel.m_8767_(
                    ParticleTypes.f_235902_,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    1,
                    offsetX, offsetY, offsetZ,
                    0.1
                );
            }
        }

        // 离所有者过远时销毁
        if (this.m_20270_(this.owner) > 100) {
            // The distance is measured after this call's move, so a boom that passes 100 is
            // removed before any hit test on that step.
            this.m_146870_();
            return;
        }

        // 检查碰撞
        Vec3 endPos = this.m_20182_();
        // The hit test runs over the segment moved this tick, from the position before the move.
        Vec3 startPos = endPos.m_82546_(this.m_20184_());
        // The search box is built from the current box, the negated motion and 2.0. Candidates
        // must pass m_5603_, and the result is null when nothing qualifies.
        EntityHitResult entityHitResult = ProjectileUtil.m_37304_(
            this.m_9236_(),
            this,
            startPos,
            endPos,
            this.m_20191_().m_82369_(this.m_20184_().m_82490_(-1.0)).m_82400_(2.0),
            this::m_5603_
        );

        // Movement and the checks above run whatever the value of f_46443_, but hits are applied
        // only when it is false.
        if (entityHitResult != null && !this.m_9236_().f_46443_) {
            this.m_6532_(entityHitResult);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The owner check is repeated so that the branches below, which compare against this.owner
        // and pass it into damage sources, never get a null owner.
        if (this.owner == null || !this.owner.m_6084_()) {
            this.m_146870_();
            return;
        }

        if (result.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) result;
            Entity target = entityHit.m_82443_();

            // Targets other than the owner split three ways by type. The last branch covers any
            // other LivingEntity: it uses m_269285_(this) with no owner in the source, plays the
            // same sound and does not return. Hitting the owner, or any entity that is not living,
            // deals no damage but still reaches the final m_146870_.
            if (target != this.owner) {
                if (target.m_6095_() == EntityType.f_20564_) {
                    // The m_269036_ source carries both the boom and its owner.
                    target.m_6469_(this.m_269291_().m_269036_(this, this.owner), this.damage);

                    // 播放音效
                    this.m_9236_().m_6263_(
                        null,
                        target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_215771_,
                        SoundSource.PLAYERS,
                        1.0F, 1.0F
                    );

                    // The first two branches remove the boom and return early, and every other
                    // path ends at the shared m_146870_, so each call removes the boom.
                    this.m_146870_();
                    return;
                } else if (target.m_6095_() == EntityType.f_20565_) {
                    // 对末影龙造成伤害
                    if (this.owner instanceof Player shooter) {
                        // A Player owner gets the m_269075_ source built from the player alone.
                        // Any other owner falls back to the same source as the first branch.
                        target.m_6469_(this.m_269291_().m_269075_(shooter), this.damage);
                    } else {
                        target.m_6469_(this.m_269291_().m_269036_(this, this.owner), this.damage);
                    }

                    // 播放音效
                    this.m_9236_().m_6263_(
                        null,
                        target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_215771_,
                        SoundSource.PLAYERS,
                        1.0F, 1.0F
                    );

                    this.m_146870_();
                    return;
                } else if (target instanceof LivingEntity livingTarget) {
                    // 对普通生物造成伤害
                    livingTarget.m_6469_(this.m_269291_().m_269285_(this), this.damage);

                    // 播放音效
                    this.m_9236_().m_6263_(
                        null,
                        target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_215771_,
                        SoundSource.PLAYERS,
                        1.0F, 1.0F
                    );
                }
            }
        }

        // 击中后销毁实体
        this.m_146870_();
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // Excludes what the base projectile cannot hit (dead or not pickable), the owner, and other
        // SonicBoomEntity instances, so two booms never hit each other.
        return super.m_5603_(target) && target != this.owner && !(target instanceof SonicBoomEntity);
    }
}
