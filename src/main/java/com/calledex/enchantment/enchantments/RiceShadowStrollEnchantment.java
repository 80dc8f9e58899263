/*
 * Declares a common single-level boots enchantment whose cost window stays fixed at 5 to 25,
 * whatever level is asked for.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class RiceShadowStrollEnchantment extends Enchantment {
    public RiceShadowStrollEnchantment() {
        super(Rarity.COMMON, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    }
    
    @Override
    public int m_6183_(int level) {
        return 5;
    }
    
    @Override
    public int m_6175_(int level) {
        // A constant rather than m_6183_ plus 20, though at these values both give 25.
        return 25;
    }
    
    @Override
    public int m_6586_() {
        return 1;
    }
}
