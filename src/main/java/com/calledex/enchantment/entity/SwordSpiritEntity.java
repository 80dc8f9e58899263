/*
 * Runs a flying sword companion that a Player spawns with a sword stack. It circles the owner at a
 * fixed angle offset, flies at and strikes the targets its target goal picks, and hands the sword
 * back when it is done. m_8119_ handles stuck detection, the cooldown and strikes on contact,
 * while the inner SpiritMoveControl sets flight velocity and rotation on each call. The two share
 * attackCooldown, isTurning and stuckTick. The sword, owner UUID and angle offset live in synced
 * entity data. returnToOwner ends the spirit, and hasReturned makes its give-back run once even
 * though several paths call it.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEntityTypes;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SwordSpiritEntity extends Mob {
    private static final EntityDataAccessor<ItemStack> DATA_SWORD_STACK = SynchedEntityData.m_135353_(SwordSpiritEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.m_135353_(SwordSpiritEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Float> DATA_ANGLE_OFFSET = SynchedEntityData.m_135353_(SwordSpiritEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Ticks left before another strike. performStrike sets it to DAMAGE_COOLDOWN_TICKS and m_8119_
     * counts it down by one per tick, stopping at 0. SpiritMoveControl treats exactly
     * DAMAGE_COOLDOWN_TICKS as the sign that a strike just landed.
     */
    private int attackCooldown = 0;
    /**
     * Set before removal so returnToOwner gives the sword back once. It is not saved, so it starts
     * false after load.
     */
    private boolean hasReturned = false;
    /**
     * Copied from the owner at spawn. performStrike uses 5.0 instead when this is 0 or less, for
     * example after loading a tag without StoredDamage.
     */
    private float storedBaseDamage;
    /**
     * Anchor for stuck detection. It moves only when the spirit gets past the 1.0E-4 threshold, so
     * many tiny moves still count as stuck until together they pass it.
     */
    private Vec3 lastPos = Vec3.f_82478_;
    /**
     * Consecutive ticks near lastPos. At MAX_STUCK_TICK (100) the sword is returned, and the orbit
     * snap in SpiritMoveControl resets it to 0.
     */
    private int stuckTick = 0;
    /**
     * While true, updateRotation aims TURN_OFFSET degrees past the flight heading. A hit sets it,
     * and it clears once within ALIGN_THRESHOLD or when there is no target.
     */
    private boolean isTurning = false;
    private static final float FLIGHT_SPEED = 0.75f;
    private static final float MAX_TURN_SPEED = 8.0f;
    private static final float TURN_OFFSET = 90.0f;
    private static final float ALIGN_THRESHOLD = 5.0f;
    private static final int MAX_STUCK_TICK = 100;
    private static final int DAMAGE_COOLDOWN_TICKS = 10;
    private static final float FOLLOW_RADIUS = 1.8f;
    private static final float FOLLOW_HEIGHT = 1.0f;

    public SwordSpiritEntity(EntityType<? extends SwordSpiritEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new SpiritMoveControl(this);
        this.f_21365_ = new LookControl(this);
        m_20242_(true);
        m_20331_(true);
    }

    /**
     * Places the spirit on the same orbit point SpiritMoveControl later follows, then records the
     * sword, the owner UUID and the base damage.
     */
    public SwordSpiritEntity(Level level, Player owner, ItemStack sword) {
        this(ModEntityTypes.SWORD_SPIRIT.get(), level);
        // randomAngle is m_188501_() scaled by 2π. It is stored once and reused for the orbit, so
        // spirits with different offsets sit at different points around the owner.
        float randomAngle = level.f_46441_.m_188501_() * 2.0f * 3.1415927f;
        this.f_19804_.m_135381_(DATA_ANGLE_OFFSET, randomAngle);
        // Owner yaw in degrees times π/180 plus the offset gives the angle. FOLLOW_RADIUS times
        // the two Mth results gives the X and Z offsets, and FOLLOW_HEIGHT is added to Y.
        float baseYaw = owner.m_146908_() * 0.017453292f;
        float angle = baseYaw + randomAngle;
        float offX = Mth.m_14031_(angle) * FOLLOW_RADIUS;
        float offZ = Mth.m_14089_(angle) * FOLLOW_RADIUS;
        m_6034_(owner.m_20185_() + offX, owner.m_20186_() + FOLLOW_HEIGHT, owner.m_20189_() + offZ);
        this.lastPos = m_20182_();
        this.f_19804_.m_135381_(DATA_SWORD_STACK, sword.m_41777_());
        this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(owner.m_20148_()));
        // The owner's value at spawn is kept and also set as this mob's base value, so later
        // changes to the owner leave strike damage unchanged.
        this.storedBaseDamage = (float) owner.m_21133_(Attributes.f_22281_);
        m_21204_().m_22146_(Attributes.f_22281_).m_22100_(this.storedBaseDamage);
        m_21204_().m_22146_(Attributes.f_22276_).m_22100_(1024.0d);
        m_21153_(1024.0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 1.0d).m_22268_(Attributes.f_22276_, 1024.0d).m_22268_(Attributes.f_22277_, 32.0d).m_22268_(Attributes.f_22279_, FLIGHT_SPEED);
    }

    /**
     * The defaults are an empty stack, no owner and offset 0. A spirit left with no owner returns
     * its sword on its next tick where f_46443_ is false.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SWORD_STACK, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(DATA_ANGLE_OFFSET, 0.0f);
    }

    protected void m_8099_() {
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, e -> {
            // Never targets another spirit, its owner, or anything m_7307_ reports true for with
            // the owner. getOwner() may be null here, and then nothing is a target.
            Player owner = getOwner();
            return owner != null && e.m_6084_() && !(e instanceof SwordSpiritEntity) && e != owner && !e.m_7307_(owner);
        }));
    }

    public void m_8119_() {
        super.m_8119_();
        // Everything below, including strikes and returns, runs only where the level's f_46443_
        // flag is false.
        if (m_9236_().f_46443_) {
            return;
        }
        // getOwner is null when no UUID is stored or the level has no player with it. The sword
        // then goes to m_19983_ at the spirit.
        Player owner = getOwner();
        if (owner == null) {
            returnToOwner();
            return;
        }
        Vec3 currentPos = m_20182_();
        // For example, a spirit that stays at lastPos for 100 ticks in a row returns. A single
        // move past the threshold resets the count and moves the anchor.
        if (currentPos.m_82557_(this.lastPos) < 1.0E-4d) {
            this.stuckTick++;
            if (this.stuckTick >= MAX_STUCK_TICK) {
                returnToOwner();
                return;
            }
        } else {
            this.stuckTick = 0;
            this.lastPos = currentPos;
        }
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }
        // With no target, the rotation is set to fixed values (90 and the owner's m_146908_) and
        // any pending turn is cancelled.
        if (m_5448_() == null) {
            m_146926_(90.0f);
            m_146922_(owner.m_146908_());
            this.isTurning = false;
        }
        LivingEntity target = m_5448_();
        // A strike needs a live target, a finished cooldown and overlapping selfBox and targetBox.
        // After a hit, the cooldown blocks further hits for 10 ticks even while the boxes still
        // overlap.
        if (target != null && target.m_6084_() && this.attackCooldown == 0) {
            AABB selfBox = m_20191_();
            AABB targetBox = target.m_20191_();
            if (selfBox.m_82381_(targetBox)) {
                performStrike(target);
            }
        }
    }

    private void performStrike(LivingEntity target) {
        ItemStack sword = getSwordStack();
        Player owner = getOwner();
        if (sword.m_41619_() || owner == null) {
            return;
        }
        // Example: storedBaseDamage 7 with an enchantBonus of 2.5 gives 9.5, and storedBaseDamage
        // 0 with the same bonus gives 5 + 2.5 = 7.5.
        float baseDamage = this.storedBaseDamage > 0.0f ? this.storedBaseDamage : 5.0f;
        float enchantBonus = EnchantmentHelper.m_44833_(sword, target.m_6336_());
        float totalDamage = baseDamage + enchantBonus;
        boolean hurt = target.m_6469_(m_269291_().m_269075_(owner), totalDamage);
        if (hurt) {
            // Each enchantment on the sword gets m_7677_ with the owner, the target and its level,
            // but only when the hit landed.
            for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.m_44831_(sword).entrySet()) {
                entry.getKey().m_7677_(owner, target, entry.getValue());
            }
            if (sword.m_220157_(1, this.f_19796_, (ServerPlayer) owner)) {
                sword.m_41774_(1);
            }
            // Set again, as a new stack, so the changed stack reaches the synced copy.
            this.f_19804_.m_135381_(DATA_SWORD_STACK, sword.m_41777_());
            // Once the stack is empty or its m_41773_ has reached m_41776_, the spirit ends and
            // gives back what is left instead of striking again.
            if (sword.m_41619_() || sword.m_41773_() >= sword.m_41776_()) {
                returnToOwner();
                return;
            }
            // SpiritMoveControl reads this exact cooldown value to enter POST_STRIKE, while
            // isTurning makes the spirit swing TURN_OFFSET degrees.
            this.attackCooldown = DAMAGE_COOLDOWN_TICKS;
            this.isTurning = true;
            // Knockback takes 0.8 times the X and Z of the unit spirit-to-target direction, plus a
            // fixed 0.3 upward, and adds them to the target's current velocity.
            Vec3 dir = target.m_20182_().m_82546_(m_20182_()).m_82541_();
            target.m_20256_(target.m_20184_().m_82520_(dir.f_82479_ * 0.8d, 0.3d, dir.f_82481_ * 0.8d));
        }
    }

    /**
     * The flag is set before m_146870_, so any later call, including the one from the m_142687_
     * override, skips the give-back.
     */
    public void returnToOwner() {
        if (this.hasReturned) {
            return;
        }
        this.hasReturned = true;
        ItemStack sword = getSwordStack();
        Player owner = getOwner();
        // An empty stack is not given back, but the spirit is still removed.
        if (!sword.m_41619_()) {
            if (owner != null) {
                // 300-tick cooldown on this item type for the owner, set while the stack still
                // holds the sword (adding it to the inventory empties it).
                owner.m_36335_().m_41524_(sword.m_41720_(), 300);
                // If m_36054_ returns false, the stack goes to owner.m_36176_ instead.
                if (!owner.m_150109_().m_36054_(sword)) {
                    owner.m_36176_(sword, false);
                }
            } else {
                m_19983_(sword);
            }
        }
        m_146870_();
    }

    /**
     * Removal for any reason still gives the sword back when returnToOwner has not yet run, except
     * where f_46443_ is set.
     */
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        if (!m_9236_().f_46443_ && !this.hasReturned) {
            returnToOwner();
        }
    }

    /**
     * The UUID is looked up through the level on every call. An empty UUID or no match gives null,
     * which every caller in this class checks.
     */
    public Player getOwner() {
        Optional<UUID> uuidOpt = this.f_19804_.m_135370_(DATA_OWNER_UUID);
        return uuidOpt.map(m_9236_()::m_46003_).orElse(null);
    }

    public ItemStack getSwordStack() {
        return this.f_19804_.m_135370_(DATA_SWORD_STACK);
    }

    public float getAngleOffset() {
        return this.f_19804_.m_135370_(DATA_ANGLE_OFFSET);
    }

    /**
     * Reads the keys m_7380_ writes. A missing OwnerUUID keeps the empty default, so the next tick
     * returns the sword. lastPos is not stored, so stuck detection compares against Vec3.f_82478_
     * after load.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(DATA_SWORD_STACK, ItemStack.m_41712_(tag.m_128469_("Sword")));
        if (tag.m_128403_("OwnerUUID")) {
            this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(tag.m_128342_("OwnerUUID")));
        }
        this.f_19804_.m_135381_(DATA_ANGLE_OFFSET, tag.m_128457_("AngleOffset"));
        this.attackCooldown = tag.m_128451_("AttackCooldown");
        this.storedBaseDamage = tag.m_128457_("StoredDamage");
        this.stuckTick = tag.m_128451_("StuckTick");
        this.isTurning = tag.m_128471_("IsTurning");
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Sword", getSwordStack().m_41739_(new CompoundTag()));
        this.f_19804_.m_135370_(DATA_OWNER_UUID).ifPresent(uuid -> {
            tag.m_128362_("OwnerUUID", uuid);
        });
        tag.m_128350_("AngleOffset", getAngleOffset());
        tag.m_128405_("AttackCooldown", this.attackCooldown);
        tag.m_128350_("StoredDamage", this.storedBaseDamage);
        tag.m_128405_("StuckTick", this.stuckTick);
        tag.m_128379_("IsTurning", this.isTurning);
    }

    public boolean m_6673_(DamageSource source) {
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    /**
     * Flight runs in three states. POST_STRIKE keeps a fixed heading for 8 calls after a hit,
     * CHASE steers at the centre of the target's box, and IDLE follows the orbit point beside the
     * owner.
     */
    class SpiritMoveControl extends MoveControl {
        private State currentState;
        private Vec3 strikeDirection;
        private int postStrikeTimer;
        /**
         * Counts calls while a target exists. addVerticalOffset turns it into a weaving phase of
         * 0.3 radians per call.
         */
        private int verticalOscillationTick;

        private enum State {
            IDLE,
            CHASE,
            POST_STRIKE
        }

        public SpiritMoveControl(Mob mob) {
            super(mob);
            this.currentState = State.IDLE;
            this.strikeDirection = Vec3.f_82478_;
            this.postStrikeTimer = 0;
            this.verticalOscillationTick = 0;
        }

        /**
         * Each branch stores the velocity with m_20256_ and also moves by it through applyMovement
         * in the same call.
         */
        public void m_8126_() {
            LivingEntity target = SwordSpiritEntity.this.m_5448_();
            Player owner = SwordSpiritEntity.this.getOwner();
            if (target != null && target.m_6084_()) {
                Vec3 selfPos = SwordSpiritEntity.this.m_20182_();
                Vec3 targetPos = target.m_20191_().m_82399_();
                Vec3 toTarget = targetPos.m_82546_(selfPos);
                double dist = toTarget.m_82553_();
                this.verticalOscillationTick++;
                // Once a target exists, any state other than POST_STRIKE becomes CHASE.
                // POST_STRIKE first counts postStrikeTimer down to 0.
                if (this.currentState == State.POST_STRIKE) {
                    this.postStrikeTimer--;
                    if (this.postStrikeTimer <= 0) {
                        this.currentState = State.CHASE;
                    }
                } else {
                    this.currentState = State.CHASE;
                }
                // A strike just happened: fly on past the target for a few ticks before chasing again
                if (SwordSpiritEntity.this.attackCooldown == SwordSpiritEntity.DAMAGE_COOLDOWN_TICKS && this.currentState != State.POST_STRIKE) {
                    this.currentState = State.POST_STRIKE;
                    Vec3 vel = SwordSpiritEntity.this.m_20184_();
                    // Above 0.1 it keeps flying the way it was moving. Otherwise it heads straight
                    // away from the target. Either way the heading gets a weave of strength 0.4.
                    if (vel.m_82556_() > 0.1d) {
                        this.strikeDirection = vel.m_82541_();
                    } else {
                        this.strikeDirection = toTarget.m_82541_().m_82490_(-1.0d);
                    }
                    this.strikeDirection = addVerticalOffset(this.strikeDirection, 0.4d);
                    this.postStrikeTimer = 8;
                }
                // POST_STRIKE speed is 0.75 × 1.3 = 0.975.
                double speed = SwordSpiritEntity.FLIGHT_SPEED;
                Vec3 desiredDir;
                if (this.currentState == State.POST_STRIKE) {
                    desiredDir = this.strikeDirection;
                    speed = SwordSpiritEntity.FLIGHT_SPEED * 1.3d;
                } else {
                    desiredDir = toTarget.m_82541_();
                    // verticalStrength grows with distance up to 0.35. At dist 2 it is 0.16, and
                    // from about 4.4 onward it stays at 0.35.
                    double verticalStrength = Math.min(0.35d, dist * 0.08d);
                    desiredDir = addVerticalOffset(desiredDir, verticalStrength);
                    // The spirit slows near the target but never below 0.6. Dist 2.7 gives 0.75 ×
                    // 0.9 = 0.675, and dist 1 gives 0.25, which is raised to 0.6.
                    if (dist < 3.0d) {
                        speed = Math.max(0.6d, SwordSpiritEntity.FLIGHT_SPEED * (dist / 3.0d));
                    }
                    // Closer than 0.8, it aims 1.5 blocks past the target's centre along the
                    // approach line, so it flies through instead of hovering on the centre.
                    if (dist < 0.8d) {
                        Vec3 aheadPoint = targetPos.m_82549_(toTarget.m_82541_().m_82490_(1.5d));
                        desiredDir = aheadPoint.m_82546_(selfPos).m_82541_();
                        desiredDir = addVerticalOffset(desiredDir, verticalStrength);
                    }
                }
                Vec3 velocity = desiredDir.m_82490_(speed);
                SwordSpiritEntity.this.m_20256_(velocity);
                applyMovement(velocity);
                updateRotation(desiredDir);
                return;
            }
            if (owner != null) {
                this.currentState = State.IDLE;
                float baseYaw = owner.m_146908_() * 0.017453292f;
                float angle = baseYaw + SwordSpiritEntity.this.getAngleOffset();
                float offX = Mth.m_14031_(angle) * SwordSpiritEntity.FOLLOW_RADIUS;
                float offZ = Mth.m_14089_(angle) * SwordSpiritEntity.FOLLOW_RADIUS;
                Vec3 orbitPos = owner.m_20182_().m_82520_(offX, SwordSpiritEntity.FOLLOW_HEIGHT, offZ);
                Vec3 delta = orbitPos.m_82546_(SwordSpiritEntity.this.m_20182_());
                double orbitDist = delta.m_82553_();
                if (orbitDist > 0.8d) {
                    // Approach speed is 0.3 per block of distance, capped at 1. Two blocks away
                    // gives 0.6, and four blocks gives 1.0.
                    Vec3 approachVel = delta.m_82541_().m_82490_(Math.min(1.0d, orbitDist * 0.3d));
                    SwordSpiritEntity.this.m_20256_(approachVel);
                    applyMovement(approachVel);
                    updateRotation(approachVel.m_82541_());
                } else {
                    // Within 0.8 blocks it snaps onto the orbit point with zero velocity instead
                    // of oscillating around it. Resting there is not being stuck.
                    SwordSpiritEntity.this.stuckTick = 0;
                    SwordSpiritEntity.this.m_20256_(Vec3.f_82478_);
                    SwordSpiritEntity.this.m_6034_(orbitPos.f_82479_, orbitPos.f_82480_, orbitPos.f_82481_);
                }
                return;
            }
            // With no target and no owner it does not move, and m_8119_ returns the sword on its
            // next tick.
            this.currentState = State.IDLE;
            applyMovement(Vec3.f_82478_);
        }

        /**
         * Turns yaw and pitch toward direction by at most MAX_TURN_SPEED (8) degrees each per
         * call, so a 30 degree gap closes over four calls (8, 8, 8, 6).
         */
        private void updateRotation(Vec3 direction) {
            double hDist = Math.sqrt((direction.f_82479_ * direction.f_82479_) + (direction.f_82481_ * direction.f_82481_));
            // Example: direction (0, 0, 1) gives yaw 0 and pitch 0, and (-1, 0, 0) gives yaw 90. A
            // rising direction gives a negative pitch.
            float targetYaw = (float) Math.toDegrees(Math.atan2(-direction.f_82479_, direction.f_82481_));
            float targetPitch = (float) (-Math.toDegrees(Math.atan2(direction.f_82480_, hDist)));
            float currentYaw = SwordSpiritEntity.this.m_146908_();
            float currentPitch = SwordSpiritEntity.this.m_146909_();
            if (SwordSpiritEntity.this.isTurning) {
                targetYaw += SwordSpiritEntity.TURN_OFFSET;
            }
            // The yaw gap goes through Mth.m_14177_ before clamping, but the pitch gap does not.
            float deltaYaw = Mth.m_14177_(targetYaw - currentYaw);
            float deltaPitch = targetPitch - currentPitch;
            float newYaw = currentYaw + Mth.m_14036_(deltaYaw, -SwordSpiritEntity.MAX_TURN_SPEED, SwordSpiritEntity.MAX_TURN_SPEED);
            float newPitch = currentPitch + Mth.m_14036_(deltaPitch, -SwordSpiritEntity.MAX_TURN_SPEED, SwordSpiritEntity.MAX_TURN_SPEED);
            SwordSpiritEntity.this.m_146922_(newYaw);
            SwordSpiritEntity.this.m_146926_(newPitch);
            SwordSpiritEntity.this.f_20883_ = newYaw;
            SwordSpiritEntity.this.f_20885_ = newYaw;
            // Alignment is measured against the offset yaw, so the turn ends within 5 degrees of
            // heading plus 90.
            if (SwordSpiritEntity.this.isTurning && Math.abs(Mth.m_14177_(newYaw - targetYaw)) < SwordSpiritEntity.ALIGN_THRESHOLD) {
                SwordSpiritEntity.this.isTurning = false;
            }
        }

        /**
         * Bends baseDir by a weave that repeats about every 21 calls (2π / 0.3). It adds
         * sin(angle) × strength upward and cos(angle) × strength × 0.5 along the horizontal
         * heading, then normalises. At tick 0 the push is all horizontal, 0.5 × strength.
         */
        private Vec3 addVerticalOffset(Vec3 baseDir, double strength) {
            double angle = this.verticalOscillationTick * 0.3d;
            double verticalFactor = Math.sin(angle) * strength;
            Vec3 up = new Vec3(0.0d, 1.0d, 0.0d);
            Vec3 horizontalPart = new Vec3(baseDir.f_82479_, 0.0d, baseDir.f_82481_);
            // A straight up or down baseDir has no horizontal part to normalise, so +X is used
            // instead.
            if (horizontalPart.m_82556_() < 1.0E-5d) {
                horizontalPart = new Vec3(1.0d, 0.0d, 0.0d);
            }
            Vec3 offset = up.m_82490_(verticalFactor).m_82549_(horizontalPart.m_82541_().m_82490_(Math.cos(angle) * strength * 0.5d));
            return baseDir.m_82549_(offset).m_82541_();
        }

        private void applyMovement(Vec3 vel) {
            SwordSpiritEntity.this.m_6478_(MoverType.SELF, vel);
        }
    }
}
