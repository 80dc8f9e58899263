/*
 * Declares a single-level curse for both hands and all four armor slots, with a cost window of 25
 * to 50 that ignores the level. It extends BaseCurseEnchantment, so its name shows in red without
 * level text.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseOfLoyaltyEnchantment extends BaseCurseEnchantment {
    public CurseOfLoyaltyEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, 
              new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, 
                                EquipmentSlot.HEAD, EquipmentSlot.CHEST, 
                                EquipmentSlot.LEGS, EquipmentSlot.FEET});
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
    
    /**
     * Accepts any stack at the enchanting table, without checking the item.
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

    /**
     * Returns true for any stack, whatever its item type or category.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return true;
    }
}
