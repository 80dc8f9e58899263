/*
 * Declares a three-level bow-and-crossbow enchantment on the same 5-plus-10-per-level cost curve,
 * which excludes EXPLOSIVE_ARROW, FLAMING_ARROW and SONIC_BOOM.
 */
package com.calledex.enchantment.enchantments;

import com.calledex.enchantment.init.ModEnchantmentCategories;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Float Enchantment.
 * Max level: 3
 * Incompatible with Explosive Arrow, Flaming Arrow, and Sonic Boom
 */
public class FloatEnchantment extends Enchantment {
    
    public FloatEnchantment() {
        super(Rarity.UNCOMMON, ModEnchantmentCategories.BOW_AND_CROSSBOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5 and level 3 gives 25; m_6175_ adds 20, so the windows run from 5 to 25
        // up to 25 to 45.
        return 5 + (level - 1) * 10;
    }
    
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 3;
    }
    
    @Override
    public boolean m_5975_(Enchantment other) {
        // A match with any one of the three, or a refusal from the superclass, makes the pair
        // incompatible.
        return super.m_5975_(other) && 
               other != ModEnchantments.EXPLOSIVE_ARROW.get() &&
               other != ModEnchantments.FLAMING_ARROW.get() &&
               other != ModEnchantments.SONIC_BOOM.get();
    }
}
