/*
 * Declares a four-level chest-armor enchantment whose cost window starts at 10 and moves up 5 per
 * level.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HeavyArmorEnchantment extends Enchantment {
    
    public HeavyArmorEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[]{EquipmentSlot.CHEST});
    }
    
    @Override
    public int m_6183_(int level) {
        return 5 + level * 5;
    }
    
    @Override
    public int m_6175_(int level) {
        // Level 4 spans 25 to 45, a window 20 wide like every other level.
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
}
