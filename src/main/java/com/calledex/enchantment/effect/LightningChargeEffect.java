/*
 * Buffs three attributes of the affected entity and draws particles around it. The constructor
 * registers one multiplicative modifier per attribute through m_19472_, each keyed by its own
 * fixed UUID string. m_6584_ returns true so that m_6742_ runs every tick, and particles spawn
 * only on the branch where the level's f_46443_ flag is set.
 */
package com.calledex.enchantment.effect;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Lightning Charge effect: grants attack damage, attack speed, and movement speed buffs,
 * and shows lightning particles around the entity.
 */
public class LightningChargeEffect extends MobEffect {
    
    /**
     * The three UUIDs must stay distinct and unchanged, since each one names a single modifier.
     */
    private static final UUID SPEED_MODIFIER_UUID = UUID.fromString("40681657-1d9b-4c64-81b5-865ead3a0817");
    private static final UUID ATTACK_SPEED_MODIFIER_UUID = UUID.fromString("fb1053d7-6d2f-4ae5-abb2-6e86c8ad7c1a");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("e95a0390-033c-4861-87e3-a0d84421cc42");
    
    /**
     * With MULTIPLY_TOTAL, 0.20 scales its attribute's total by 1.20, 0.10 by 1.10 and 0.15 by
     * 1.15.
     */
    public LightningChargeEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00FFFF); // Cyan color
        
        // Add attribute modifiers that increase with amplifier
        this.m_19472_(Attributes.f_22279_, SPEED_MODIFIER_UUID.toString(), 
            0.20, AttributeModifier.Operation.MULTIPLY_TOTAL);
        
        this.m_19472_(Attributes.f_22283_, ATTACK_SPEED_MODIFIER_UUID.toString(), 
            0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);
        
        this.m_19472_(Attributes.f_22281_, ATTACK_DAMAGE_MODIFIER_UUID.toString(), 
            0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
    
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Apply every tick to spawn particles
        return true;
    }
    
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            // Spawn lightning particles around the entity
            for (int i = 0; i < 3; i++) {
                // x and z are offset by (draw minus 0.5) times width, so a draw of 0.9 on a width
                // of 0.6 lands 0.24 to one side; y rises from the base position by the draw times
                // the height.
                double x = entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
                double y = entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_();
                double z = entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
                
                entity.m_9236_().m_7106_(ParticleTypes.f_175830_, x, y, z, 0, 0, 0);
            }
        }
    }
}
