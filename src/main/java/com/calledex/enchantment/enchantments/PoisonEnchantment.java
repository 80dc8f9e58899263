/*
 * Defines a five-level main-hand weapon enchantment whose cost grows by 5 per level.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class PoisonEnchantment extends Enchantment {
    
    public PoisonEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6183_(int level) {
        return 5 * level;
    }
    
    @Override
    public int m_6175_(int level) {
        // Twenty above the lower bound: level 2 gives a window of 10 to 30.
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 5;
    }
}
