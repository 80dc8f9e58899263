/*
 * Gives curse enchantments a red display name, adding level text only when m_6586_ is not 1.
 */
package com.calledex.enchantment.enchantments;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Base class for curse enchantments that display in red.
 */
public abstract class BaseCurseEnchantment extends Enchantment {
    
    public BaseCurseEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        super(rarity, category, slots);
    }
    
    @Override
    public Component m_44700_(int level) {
        MutableComponent name = Component.m_237115_(m_44704_());
        
        // Both curse subclasses return 1 from m_6586_, so their names skip this wrap; a level of 2
        // elsewhere would use the key enchantment.level.2 with the name as its argument.
        if (this.m_6586_() != 1) {
            name = Component.m_237110_("enchantment.level." + level, name);
        }
        
        return name.m_130940_(ChatFormatting.RED);
    }
}
