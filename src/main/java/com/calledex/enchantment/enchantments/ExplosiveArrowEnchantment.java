/*
 * Declares a rare three-level bow enchantment whose cost rises by 10 per level and which refuses
 * to combine with three other enchantments.
 */
package com.calledex.enchantment.enchantments;

import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class ExplosiveArrowEnchantment extends Enchantment {

    public ExplosiveArrowEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BOW, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5 and level 3 gives 25; m_6175_ adds 20, so level 3 spans 25 to 45.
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
        // Combining needs the superclass check to pass and none of the three exclusions to match;
        // SONIC_BOOM is looked up on each call, not stored in a field.
        return super.m_5975_(other) && 
               other != Enchantments.f_44959_ &&
               other != Enchantments.f_44961_ &&
               other != ModEnchantments.SONIC_BOOM.get(); // Not compatible with Sonic Boom
    }
}
