/*
 * Lets code read LivingEntity's jumping field by casting an entity to this Mixin-generated
 * accessor interface.
 */
package com.calledex.enchantment.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    @Accessor("jumping")
    boolean isJumping();
}
