package com.calledex.enchantment.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Corrosion effect: 1% max health per second damage using MAGIC damage type.
 */
public class CorrosionEffect extends MobEffect {
    
    public CorrosionEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B4513); // Brown color
    }
    
    /**
     * Damage and particles sit on opposite sides of the f_46443_ check, so a given call does only
     * one of them.
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().f_46443_) {
            // Deal 1% max health damage every 20 ticks (1 second)
            if (entity.f_19797_ % 20 == 0) {
                // Calculate 1% of max health
                float maxHealth = entity.m_21233_();
                // The amount follows max health, not current health. With 20 max health each hit
                // is 0.2.
                float damage = maxHealth * 0.01f;
                
                // Use MAGIC damage type (bypasses armor)
                entity.m_6469_(entity.m_269291_().m_269425_(), damage);
            }
        }
        
        // Add some visual effects
        if (entity.m_9236_().f_46443_) {
            // Particles around the entity
            for (int i = 0; i < 3; i++) {
                double x = entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
                double y = entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_();
                double z = entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
                entity.m_9236_().m_7106_(ParticleTypes.f_123811_, x, y, z, 0.8, 0.3, 0.1);
            }
        }
    }
    
    /**
     * Must stay true, because the 20-tick gate in m_6742_ only works if the method runs every
     * tick.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Apply effect every tick for damage and particles
        return true;
    }
}
