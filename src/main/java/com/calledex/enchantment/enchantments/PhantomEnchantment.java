/*
 * Declares a single-level trident enchantment with a fixed cost window of 20 to 50 that ignores
 * the level passed in.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class PhantomEnchantment extends Enchantment {
    public PhantomEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.TRIDENT, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }
    
    @Override
    public int m_6183_(int level) {
        return 20;
    }
    
    @Override
    public int m_6175_(int level) {
        return 50;
    }
    
    @Override
    public int m_6586_() {
        return 1;
    }
    
    /**
     * Accepts any stack at the table with no item check; m_6591_ and isAllowedOnBooks below also
     * return true unconditionally.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }
    
    @Override
    public boolean m_6591_() {
        return true;
    }
    
    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
}
