/*
 * Declares a four-level enchantment for all four armor slots that will not combine with
 * INDESTRUCTIBLE. Its cost is 5 plus 5 per level, with a window 20 wide.
 */
package com.calledex.enchantment.enchantments;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ToughnessEnchantment extends Enchantment {
    
    public ToughnessEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR, new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET});
    }
    
    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10 and level 4 gives 25, so the windows run from 10 to 30 up to 25 to 45.
        return 5 + level * 5;
    }
    
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 4;
    }
    
    @Override
    public boolean m_5975_(Enchantment other) {
        return super.m_5975_(other) && other != ModEnchantments.INDESTRUCTIBLE.get();
    }
}
