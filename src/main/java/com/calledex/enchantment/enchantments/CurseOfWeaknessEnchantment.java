/*
 * Declares a single-level curse in the BREAKABLE category, allowed in every equipment slot because
 * it passes EquipmentSlot.values(). Its cost window of 25 to 50 ignores the level, and as a
 * BaseCurseEnchantment subclass its name renders in red with no level text.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseOfWeaknessEnchantment extends BaseCurseEnchantment {
    public CurseOfWeaknessEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }
    
    @Override
    public int m_6183_(int level) {
        return 25;
    }
    
    @Override
    public int m_6175_(int level) {
        return 50;
    }
    
    @Override
    public int m_6586_() {
        return 1;
    }
    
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

    @Override
    public boolean m_6081_(ItemStack stack) {
        return true;
    }
}
