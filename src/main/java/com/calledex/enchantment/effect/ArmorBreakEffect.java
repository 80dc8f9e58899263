/*
 * Lowers an entity's armor while the effect is active by attaching one multiplicative modifier and
 * detaching it again. m_6385_ builds the modifier from the amplifier and adds it to the attribute,
 * and m_6386_ removes it by the same fixed UUID. m_6584_ returns false, so no per-tick work runs.
 */
package com.calledex.enchantment.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Armor break effect: reduces the target's armor by a percentage.
 */
public class ArmorBreakEffect extends MobEffect {
    
    /**
     * Shared by the add and remove paths; removal finds the modifier only through this UUID, so
     * both must keep using the same value.
     */
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("95d9d372-5a18-4dcb-8045-388c38ab4965");
    
    public ArmorBreakEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B4513); // Brown color
    }
    
    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // Level 1: -8% armor, Level 2: -16% armor, Level 3: -24% armor
        double reduction = 0.08 * (amplifier + 1);
        
        // Negative value so the multiplier reduces the total armor
        AttributeModifier modifier = new AttributeModifier(
            ARMOR_MODIFIER_UUID,
            "armor_break",
            -reduction,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        
        AttributeInstance armorAttr = entity.m_21051_(Attributes.f_22284_);
        // A null attribute instance is skipped. MULTIPLY_TOTAL scales the total by one plus the
        // amount, so amplifier 2 gives -0.24 and leaves 0.76 of the armor.
        if (armorAttr != null && !armorAttr.m_22109_(modifier)) {
            armorAttr.m_22118_(modifier);
        }
        
        super.m_6385_(entity, attributeMap, amplifier);
    }
    
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        AttributeInstance armorAttr = entity.m_21051_(Attributes.f_22284_);
        if (armorAttr != null) {
            armorAttr.m_22120_(ARMOR_MODIFIER_UUID);
        }
        
        super.m_6386_(entity, attributeMap, amplifier);
    }
    
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // This effect doesn't do anything over time, just applies/removes attributes
        return false;
    }
}
