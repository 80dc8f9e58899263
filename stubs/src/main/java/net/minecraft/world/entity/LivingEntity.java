// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20885_;
    protected boolean f_20899_;
    private final AttributeMap attributes = new AttributeMap(DefaultAttributes.get(m_6095_()));
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = (float) attributes.m_22146_(Attributes.f_22276_).m_22135_();
    private boolean fallFlying;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!m_6084_()) break;
            if (!instance.tick(this) && effects.get(instance.m_19544_()) == instance) m_21195_(instance.m_19544_());
        }
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean isDeadOrDying() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return m_21051_(attribute).m_22135_(); }

    public MobType m_6336_() { return MobType.UNDEFINED; }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any current instance and always returns true; Minecraft merges with the current
        // one, checks whether the entity can take the effect, fires MobEffectEvent events and
        // returns whether anything changed.
        MobEffectInstance old = effects.remove(instance.m_19544_());
        if (old != null) old.m_19544_().m_6386_(this, attributes, old.getAmplifier());
        effects.put(instance.m_19544_(), instance);
        instance.m_19544_().m_6385_(this, attributes, instance.getAmplifier());
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old == null) return false;
        effect.m_6386_(this, attributes, old.getAmplifier());
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    protected void storeItem(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** Sets a slot; a change fires LivingEquipmentChangeEvent. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = m_6844_(slot);
        storeItem(slot, stack);
        // Fires at once on any change of object; in Minecraft the event comes from the next tick's
        // equipment check, which compares stack contents.
        if (from != stack) MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_6674_(InteractionHand hand) {}
    public boolean m_21255_() { return fallFlying; }
    protected void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }
    public void setJumping(boolean jumping) { this.f_20899_ = jumping; }

    /** Attack event, hurt event (its amount is taken), then death at zero health. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_213877_() || isDeadOrDying()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return true;
        // No armor, absorption or effect reduces the amount here, unlike Minecraft.
        m_21153_(health - hurt.getAmount());
        if (isDeadOrDying()) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // Cancelling sets health to 1 here; in Forge a cancelled death leaves health
            // unchanged.
            m_21153_(1);
            return;
        }
        List<ItemEntity> drops = deathDrops();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(m_9236_()::m_7967_);
        // Removed at once here; Minecraft removes the body after a death animation of 20 ticks.
        m_142687_(RemovalReason.KILLED);
    }

    /** What falls at death; the stand-in has no loot tables. */
    protected List<ItemEntity> deathDrops() { return new ArrayList<>(); }

    public void heal(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        // Heals even at zero health or by a negative amount; Minecraft skips both.
        if (!MinecraftForge.EVENT_BUS.post(event)) m_21153_(health + event.getAmount());
    }

    @Override
    public void m_7378_(CompoundTag tag) { health = tag.m_128457_("Health"); }

    @Override
    public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
}
