/*
 * Declares a two-level boots enchantment that cannot sit alongside one vanilla enchantment.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class LavaWalkerEnchantment extends Enchantment {
    
    public LavaWalkerEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    }
    
    @Override
    public int m_6183_(int level) {
        // Only level 1 gets 15; every other level, including out-of-range ones, gets 25, so level
        // 2 spans 25 to 45.
        return level == 1 ? 15 : 25;
    }
    
    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
    
    @Override
    public int m_6586_() {
        return 2;
    }
    
    @Override
    public boolean m_5975_(Enchantment other) {
        // The exclusion is a reference comparison against the single vanilla entry, applied after
        // the superclass check.
        return super.m_5975_(other) && other != Enchantments.f_44974_; // Not compatible with Frost Walker
    }
}
