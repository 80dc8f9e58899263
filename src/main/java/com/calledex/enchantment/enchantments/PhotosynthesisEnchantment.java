/*
 * Declares an uncommon enchantment for items in the ARMOR_HEAD category, counted only through the
 * head slot. It keeps no state, and its costs are fixed.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class PhotosynthesisEnchantment extends Enchantment {
    
    public PhotosynthesisEnchantment() {
        // It is UNCOMMON, unlike most of the enchantments beside it, which are RARE or VERY_RARE;
        // it counts only from HEAD.
        super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR_HEAD, new EquipmentSlot[]{EquipmentSlot.HEAD});
    }
    
    /**
     * The level is ignored, so this is always 15.
     */
    @Override
    public int m_6183_(int level) {
        return 15;
    }
    
    /**
     * Always 20 above m_6183_, so 35.
     */
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 1;
    }
}
