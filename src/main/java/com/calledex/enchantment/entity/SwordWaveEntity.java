/*
 * Flies a projectile that starts 0.2 below owner.m_20186_() + m_20192_() and each tick sets its
 * position to its position plus its velocity, which starts as 1.5 times lookDir. Each server tick
 * it hurts every live entity other than the owner inside a box around it, at most once per entity
 * per wave. It is removed when the owner is missing or not m_6084_, when it is farther from the
 * owner than getMaxDistance, or after maxAge ticks. The owner id, the range, the width and lookDir
 * are kept in synced data.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEntityTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SwordWaveEntity extends Projectile {
    /**
     * Numeric id of the owner entity, which m_7350_ uses to find the owner again where f_46443_ is
     * set.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> MAX_DISTANCE = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> MAX_WIDTH = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> DIR_X = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> DIR_Y = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> DIR_Z = SynchedEntityData.m_135353_(SwordWaveEntity.class, EntityDataSerializers.f_135029_);
    /**
     * The constructor stores this as MAX_WIDTH, and getMaxWidth returns it directly.
     */
    public static final float FIXED_TOTAL_WIDTH = 3.0f;
    private float damage;
    private static final Vec2[] PARTICLE_POINTS = new Vec2[60];
    /**
     * Set by the five-argument constructor, or by m_7350_ where f_46443_ is set. Where that flag
     * is false, a wave without an owner is removed on its first tick.
     */
    private LivingEntity owner;
    /**
     * UUIDs already hit, so a target that stays inside the box is damaged only once per wave.
     */
    private final Set<UUID> hurtEntities = new HashSet<>();

    public SwordWaveEntity(EntityType<? extends SwordWaveEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    public SwordWaveEntity(Level level, LivingEntity owner, float maxDistance, float maxWidth, float damage) {
        super(ModEntityTypes.SWORD_WAVE.get(), level);
        this.owner = owner;
        this.damage = damage;
        this.f_19804_.m_135381_(OWNER_ID, owner.m_19879_());
        this.f_19804_.m_135381_(MAX_DISTANCE, maxDistance);
        this.f_19804_.m_135381_(MAX_WIDTH, FIXED_TOTAL_WIDTH);
        m_6034_(owner.m_20185_(), (owner.m_20186_() + owner.m_20192_()) - 0.2d, owner.m_20189_());
        m_20256_(owner.m_20154_().m_82490_(1.5d));
        m_146922_(owner.m_146908_());
        Vec3 lookDir = owner.m_20154_();
        this.f_19804_.m_135381_(DIR_X, (float) lookDir.f_82479_);
        this.f_19804_.m_135381_(DIR_Y, (float) lookDir.f_82480_);
        this.f_19804_.m_135381_(DIR_Z, (float) lookDir.f_82481_);
        // Example: lookDir (0, 0, 1) gives yaw 0 and pitch 0, and lookDir (0, 0.5, 0.866) gives
        // pitch −30.
        float yaw = (float) Math.toDegrees(Math.atan2(-lookDir.f_82479_, lookDir.f_82481_));
        float pitch = (float) Math.toDegrees(-Math.asin(lookDir.f_82480_ / lookDir.m_82553_()));
        m_146922_(yaw);
        m_146926_(pitch);
    }

    /**
     * Same as the full constructor with damage 5.0.
     */
    public SwordWaveEntity(Level level, LivingEntity owner, float maxDistance, float maxWidth) {
        this(level, owner, maxDistance, maxWidth, 5.0f);
    }

    /**
     * Every change to synced data looks owner up again from OWNER_ID where f_46443_ is set.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (m_9236_().f_46443_) {
            this.owner = (LivingEntity) m_9236_().m_6815_(this.f_19804_.m_135370_(OWNER_ID));
        }
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(OWNER_ID, 0);
        this.f_19804_.m_135372_(MAX_DISTANCE, 0.0f);
        this.f_19804_.m_135372_(MAX_WIDTH, 0.0f);
        this.f_19804_.m_135372_(DIR_X, 0.0f);
        this.f_19804_.m_135372_(DIR_Y, 0.0f);
        this.f_19804_.m_135372_(DIR_Z, 0.0f);
    }

    public float getMaxDistance() {
        return this.f_19804_.m_135370_(MAX_DISTANCE);
    }

    public float getMaxWidth() {
        return FIXED_TOTAL_WIDTH;
    }

    protected boolean m_5603_(Entity entity) {
        return false;
    }

    public boolean m_6783_(double pDistance) {
        return true;
    }

    public boolean m_6000_(double x, double y, double z) {
        return true;
    }

    // Points along a flattened half circle, used as the wave's particle outline
    static {
        // i / 59 runs from 0 to 1, so angle spans −π/2 to π/2. i = 0 gives (−1, 0), i = 59 gives
        // (1, 0), and the middle points reach a Z near 0.15.
        for (int i = 0; i < PARTICLE_POINTS.length; i++) {
            float per = i / 59.0f;
            float angle = (float) ((per * Math.PI) - Math.PI / 2);
            float localX = (float) Math.sin(angle);
            float localZ = (float) Math.cos(angle) * 0.15f;
            PARTICLE_POINTS[i] = new Vec2(localX, localZ);
        }
    }

    /**
     * maxAge of 200 ticks caps the lifetime even if the wave never gets maxDistance away from the
     * owner.
     */
    public int maxAge = 200;
    public int age = 0;

    public void m_8119_() {
        super.m_8119_();
        // Where f_46443_ is set and the owner has not resolved yet, the tick is skipped instead of
        // removing the wave.
        if (m_9236_().f_46443_ && this.owner == null) {
            return;
        }
        if (this.owner == null || !this.owner.m_6084_()) {
            m_146870_();
            return;
        }
        Vec3 currentPos = m_20182_();
        Vec3 move = m_20184_();
        Vec3 newPos = currentPos.m_82549_(move);
        m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        // Checked right after moving, so a wave past its range deals no damage that tick.
        if (m_20270_(this.owner) > getMaxDistance()) {
            m_146870_();
            return;
        }
        if (!m_9236_().f_46443_) {
            // With width 3, visualHalfLen is 1.5, boxRadius is 1.8 and boxHalfHeight is 0.9 × 1.2
            // = 1.08, so the hit box is 3.6 × 2.16 × 3.6 around the wave's position.
            float visualHalfLen = getMaxWidth() * 0.5f;
            float visualHalfHeight = visualHalfLen * 0.6f;
            float boxRadius = visualHalfLen * 1.2f;
            float boxHalfHeight = visualHalfHeight * 1.2f;
            Vec3 pos = m_20182_();
            AABB box = new AABB(pos.f_82479_ - boxRadius, pos.f_82480_ - boxHalfHeight, pos.f_82481_ - boxRadius, pos.f_82479_ + boxRadius, pos.f_82480_ + boxHalfHeight, pos.f_82481_ + boxRadius);
            List<LivingEntity> entities = m_9236_().m_6443_(LivingEntity.class, box,
                    e -> e != this.owner && e.m_6084_() && !this.hurtEntities.contains(e.m_20148_()));
            for (LivingEntity target : entities) {
                target.m_6469_(target.m_269291_().m_269075_((Player) this.owner), this.damage);
                this.hurtEntities.add(target.m_20148_());
            }
        }
        this.age++;
        // Distance is checked again together with age. age only counts ticks that reach this line.
        if (m_20270_(this.owner) > getMaxDistance() || this.age >= this.maxAge) {
            m_146870_();
        }
    }
}
