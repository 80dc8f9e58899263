/*
 * Cancels every heal event on an entity that has the mod's corrosion effect, whatever the heal
 * amount or the effect's strength.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class CorrosionHandler {
    
    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        // The lookup gives null when the entity lacks corrosion, and only then does the heal go
        // through.
        MobEffectInstance effect = entity.m_21124_(ModEffects.CORROSION.get());
        
        if (effect != null) {
            event.setCanceled(true); // 取消回复
        }
    }
}
