/*
 * Defines a projectile that carries a weapon item and a base damage value in synced entity data,
 * and strikes the first living entity it overlaps. Both constructors run the (type, level) one,
 * which calls m_20242_(true) and resets the box through m_82400_(0.5). The shooter constructor
 * then stores the weapon and damage and places the entity one look step ahead of the shooter. Each
 * m_8119_ call moves it by its motion and, when f_46443_ is false, hands the first overlapping
 * living entity other than m_19749_() to onHitTarget. onHitTarget adds the enchantment bonus to
 * the base damage, applies the total and removes the entity.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEntityTypes;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class PhantomEntity extends Projectile {
    /**
     * The weapon and base damage live in synced entity data rather than plain fields; m_8097_
     * gives their starting values, and m_7378_ and m_7380_ carry them through tags.
     */
    private static final EntityDataAccessor<ItemStack> DATA_WEAPON = SynchedEntityData.m_135353_(PhantomEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Float> DATA_BASE_DAMAGE = SynchedEntityData.m_135353_(PhantomEntity.class, EntityDataSerializers.f_135029_);

    public PhantomEntity(EntityType<? extends PhantomEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.m_20011_(m_20191_().m_82400_(0.5));
    }

    public PhantomEntity(Level level, LivingEntity shooter, ItemStack weapon, float baseDamage) {
        this(ModEntityTypes.PHANTOM.get(), level);
        this.m_5602_(shooter);
        // The value stored is weapon.m_41777_(), which getWeapon and onHitTarget read later.
        this.f_19804_.m_135381_(DATA_WEAPON, weapon.m_41777_());
        this.f_19804_.m_135381_(DATA_BASE_DAMAGE, baseDamage);
        Vec3 look = shooter.m_20154_();
        // The start point is the shooter position plus the horizontal look components: at x 10, z
        // 5 with look x 0.6, z 0.8, it starts at x 10.6, z 5.8. The y value is m_20188_() less 0.1
        // and ignores the look y.
        double x = shooter.m_20185_() + look.f_82479_;
        double y = shooter.m_20188_() - 0.1;
        double z = shooter.m_20189_() + look.f_82481_;
        this.m_6034_(x, y, z);
        this.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.8f, 1.0f);
    }

    @Override
    protected void m_8097_() {
        // These defaults hold until something sets a value: an ItemStack of Items.f_42713_ and a
        // base damage of 8.0, as for an entity built by the (type, level) constructor alone.
        this.f_19804_.m_135372_(DATA_WEAPON, new ItemStack(Items.f_42713_));
        this.f_19804_.m_135372_(DATA_BASE_DAMAGE, 8.0f);
    }

    public ItemStack getWeapon() {
        return this.f_19804_.m_135370_(DATA_WEAPON);
    }

    public float getBaseDamage() {
        return this.f_19804_.m_135370_(DATA_BASE_DAMAGE);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        // Motion is added to the position by hand on each call, after super.m_8119_() has run.
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        // Target search and damage run only when the level's f_46443_ is false.
        if (!this.m_9236_().f_46443_) {
            AABB box = this.m_20191_().m_82400_(0.5);
            // This entity and m_19749_() are filtered out, so the shooter is never picked as a
            // target.
            List<Entity> entities = this.m_9236_().m_6249_(this, box, e -> e instanceof LivingEntity && e != this.m_19749_());
            for (Entity entity : entities) {
                LivingEntity target = (LivingEntity) entity;
                // This overlap test reuses the widened search box. The break means at most one
                // target, the first in list order, is struck per call.
                if (box.m_82381_(target.m_20191_())) {
                    onHitTarget(target);
                    break;
                }
            }
        }
        // Removal comes after the hit scan, so a target touched on the final call is still struck.
        if (this.f_19797_ > 100) this.m_146870_(); // 5 seconds max lifetime
    }

    protected void onHitTarget(LivingEntity target) {
        if (!this.m_9236_().f_46443_) {
            ItemStack weapon = getWeapon();
            float baseDamage = getBaseDamage();
            // The total is the base plus the weapon's bonus for target.m_6336_(): a base of 8.0
            // and a bonus of 2.5 give 10.5.
            float enchantDamage = EnchantmentHelper.m_44833_(weapon, target.m_6336_());
            float totalDamage = baseDamage + enchantDamage;
            DamageSource ds = this.m_269291_().m_269525_(this, (LivingEntity) this.m_19749_());
            boolean hurt = target.m_6469_(ds, totalDamage);
            // m_44896_ runs only when m_6469_ returns true. m_146870_ below runs either way, so a
            // hit that deals no damage still ends the projectile.
            if (hurt) {
                EnchantmentHelper.m_44896_((LivingEntity) this.m_19749_(), target);
            }
            this.m_146870_();
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // These keys must match the ones written in m_7380_; renaming only one side loses the
        // weapon and damage when the entity is read back.
        this.f_19804_.m_135381_(DATA_WEAPON, ItemStack.m_41712_(tag.m_128469_("Weapon")));
        this.f_19804_.m_135381_(DATA_BASE_DAMAGE, tag.m_128457_("BaseDamage"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Weapon", getWeapon().m_41739_(new CompoundTag()));
        tag.m_128350_("BaseDamage", getBaseDamage());
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
}
