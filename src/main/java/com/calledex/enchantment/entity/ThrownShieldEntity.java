/*
 * A projectile that carries a shield stack. It flies along its launch velocity and switches to
 * returning after more than 30 flight ticks or when it hits a block or a living entity. Once
 * returning, it homes toward its owner and gives the stack back to a player. The returning flag is
 * synced entity data, so the client can draw trail particles. Movement, hits, durability charges
 * and inventory changes happen only on the server. Each tick a swept check runs between the old
 * and new position, and the nearer of an entity or block hit wins.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.init.ModEntityTypes;

import java.util.Optional;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownShieldEntity extends Projectile {
    private static final EntityDataAccessor<Boolean> RETURNING = 
        SynchedEntityData.m_135353_(ThrownShieldEntity.class, EntityDataSerializers.f_135035_);
    
    /**
     * Null when built from the type-only constructor, until the server tick finds the owner that
     * Projectile saved. A returning shield with no live owner ends itself.
     */
    private LivingEntity owner;
    /**
     * Counts server ticks in both states, and past 200 the entity is removed. It is not written to
     * saved data, so a reloaded shield starts this count again from zero.
     */
    private int lifeTicks = 0;
    /**
     * Counts outbound ticks only and is saved, so a reloaded shield keeps its progress toward the
     * automatic return.
     */
    private int flightTicks = 0;
    /**
     * Stays null from the type-only constructor until saved data supplies it. Durability charges
     * are written into this stack, and it is the stack handed back.
     */
    private ItemStack shieldStack;
    /**
     * Used only for the Unbreaking roll when the shield is caught.
     */
    private final Random random = new Random();

    public ThrownShieldEntity(EntityType<? extends ThrownShieldEntity> type, Level level) {
        super(type, level);
    }

    public ThrownShieldEntity(Level level, LivingEntity shooter, ItemStack shield) {
        super(ModEntityTypes.THROWN_SHIELD.get(), level);
        this.owner = shooter;
        this.m_5602_(shooter);
        this.shieldStack = shield.m_41777_();
        // The shield starts at the shooter's x and z, 0.1 below the height from m_20188_.
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        Vec3 look = shooter.m_20154_();
        this.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.5F, 1.0F);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(RETURNING, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client only adds two particles per tick while returning. Position reaches it through
        // the normal entity sync, not through this method.
        if (m_9236_().f_46443_) {
            if (isReturning()) {
                for (int i = 0; i < 2; i++) {
                    m_9236_().m_7106_(ParticleTypes.f_123809_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
                }
            }
            return;
        }

        lifeTicks++;

        if (lifeTicks > 200) {
            m_146870_();
            return;
        }

        // A reloaded shield gets its owner back through Projectile's saved owner.
        if (owner == null && m_19749_() instanceof LivingEntity shooter) {
            owner = shooter;
        }

        Vec3 prevPos = m_20182_();
        Vec3 newPos;

        if (isReturning()) {
            // The return needs a live target, so a dead or missing owner ends the shield in place.
            if (owner == null || !owner.m_6084_()) {
                m_146870_();
                return;
            }

            Vec3 target = owner.m_146892_();
            Vec3 delta = target.m_82546_(m_20182_());
            double distance = delta.m_82553_();

            // Caught within 1.0 block. An owner that is not a player gets nothing back, and the
            // entity is simply removed.
            if (distance < 1.0) {
                if (owner instanceof Player player) {
                    boolean isIndestructible = EnchantmentHelper.m_44843_(
                        ModEnchantments.INDESTRUCTIBLE.get(), shieldStack) > 0;
                    
                    if (!isIndestructible) {
                        int maxDamage = shieldStack.m_41776_();
                        int currentDamage = shieldStack.m_41773_();
                        

                        // The cost is a tenth of the maximum durability, rounded up. For a maximum
                        // of 336 it is ceil(33.6) = 34.
                        int cost = (int) Math.ceil(maxDamage * 0.1f);
                        

                        int unbreakingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44986_, shieldStack);
                        if (unbreakingLevel > 0) {
                            // nextInt(level + 1) returns 0 only one time in level + 1. At level 3
                            // the cost is waived with chance 3/4.
                            if (random.nextInt(unbreakingLevel + 1) > 0) {
                                cost = 0; 
                            }
                        }
                        
                        if (cost > 0) {
                            int newDamage = currentDamage + cost;
                            // A charge that would reach or pass the maximum breaks the shield
                            // instead. It plays a sound, is removed, and returns nothing.
                            if (newDamage >= maxDamage) {
                                m_5496_(SoundEvents.f_12018_, 1.0F, 1.0F);
                                m_146870_();
                                return;
                            }

                            shieldStack.m_41721_(newDamage);
                        }
                    }

                    ItemStack offhand = player.m_21206_();
                    if (offhand.m_41619_()) {
                        // An empty offhand takes the stack directly. Otherwise m_36054_ tries to
                        // place it, and if that returns false the stack is dropped through
                        // m_36176_.
                        player.m_150109_().f_35976_.set(0, shieldStack);
                        m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
                    } else if (!player.m_150109_().m_36054_(shieldStack)) {
                        player.m_36176_(shieldStack, false);
                    } else {
                        m_5496_(SoundEvents.f_12019_, 1.0F, 1.0F);
                    }
                }
                m_146870_();
                return;
            }

            // The motion is replaced, not added, so the return speed is always 1.2 per tick toward
            // the target. The distance here is at least 1.0, so normalising is well defined.
            Vec3 velocity = delta.m_82541_().m_82490_(1.2);
            m_20256_(velocity);
            // The position is moved by hand, and the collision sweep below uses prevPos and newPos
            // as its segment.
            newPos = m_20182_().m_82549_(velocity);
            m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

        } else {
            Vec3 velocity = m_20184_();
            newPos = m_20182_().m_82549_(velocity);
            m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);

            flightTicks++;
            // The return starts on the 31st outbound tick.
            if (flightTicks > 30 && !isReturning()) {
                startReturn();
            }
        }

        // The sweep also runs while returning. An entity hit then still deals damage, but
        // startReturn does nothing because the flag is already set.
        HitResult hit = getCollisionResult(prevPos, newPos);
        if (hit != null && hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
        }
    }

    /**
     * Casts a block ray from from to to against collider shapes, ignoring fluids. It then checks
     * living entities, except the owner and this entity, in a box that covers the move and is
     * grown by 2.0. The entity whose box the segment enters nearest to from is kept, compared by
     * squared distance. The entity wins only if it is strictly nearer than the block result;
     * otherwise the block result is returned, which may be a MISS.
     */
    private HitResult getCollisionResult(Vec3 from, Vec3 to) {
        ClipContext blockContext = new ClipContext(from, to,
            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        BlockHitResult blockHit = m_9236_().m_45547_(blockContext);
        double blockDist = blockHit.m_82450_().m_82557_(from);

        AABB searchBox = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(2.0);
        EntityHitResult entityHit = null;
        double entityDist = Double.MAX_VALUE;

        for (Entity entity : m_9236_().m_6249_(this, searchBox,
                e -> e != owner && e != this && e instanceof LivingEntity)) {
            Optional<Vec3> hitVec = entity.m_20191_().m_82371_(from, to);
            if (hitVec.isPresent()) {
                double dist = hitVec.get().m_82557_(from);
                if (dist < entityDist) {
                    entityDist = dist;
                    entityHit = new EntityHitResult(entity, hitVec.get());
                }
            }
        }

        if (entityHit != null && entityDist < blockDist) {
            return entityHit;
        }
        return blockHit;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (m_9236_().f_46443_) return;

        Entity target = result.m_82443_();
        // The owner is skipped even when a hit arrives from outside the filtered search.
        if (target == owner) return;

        if (target instanceof LivingEntity livingTarget) {
            // The damage is a flat 12 with no scaling from enchantments.
            float damage = 12.0F;

            livingTarget.m_6469_(livingTarget.m_269291_().m_269390_(this, owner), damage);
            

            // The knockback is 1.2 along the flight direction horizontally plus 0.4 upward, added
            // to the target's current motion.
            Vec3 knockback = m_20184_().m_82541_().m_82490_(1.2);
            livingTarget.m_20256_(livingTarget.m_20184_().m_82520_(knockback.f_82479_, 0.4, knockback.f_82481_));
            livingTarget.f_19864_ = true;
            

            m_5496_(SoundEvents.f_12346_, 1.0F, 1.2F);
            startReturn();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        if (m_9236_().f_46443_) return;
        m_5496_(SoundEvents.f_12346_, 0.8F, 1.0F);
        startReturn();
    }

    /**
     * Calling this more than once does nothing after the first time. Zeroing the motion leaves the
     * next tick free to aim the return from the current position.
     */
    private void startReturn() {
        if (!isReturning()) {
            this.f_19804_.m_135381_(RETURNING, true);
            this.m_20242_(true);
            m_20256_(Vec3.f_82478_);
        }
    }

    public boolean isReturning() {
        return this.f_19804_.m_135370_(RETURNING);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // lifeTicks is not restored here, and the owner comes back only through the superclass
        // data on a later server tick.
        this.f_19804_.m_135381_(RETURNING, tag.m_128471_("Returning"));
        this.flightTicks = tag.m_128451_("FlightTicks");
        if (tag.m_128441_("ShieldStack")) {
            this.shieldStack = ItemStack.m_41712_(tag.m_128469_("ShieldStack"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Returning", isReturning());
        tag.m_128405_("FlightTicks", flightTicks);
        if (shieldStack != null) {
            tag.m_128365_("ShieldStack", shieldStack.m_41739_(new CompoundTag()));
        }
        if (owner != null) {
            tag.m_128362_("OwnerUUID", owner.m_20148_());
        }
    }

    @Override
    public boolean m_20068_() {
        // Reports true for the whole return, and otherwise defers to the superclass.
        return isReturning() || super.m_20068_();
    }
}
