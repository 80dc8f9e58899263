package com.calledex.enchantment.init;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Holds the custom enchantment categories of the mod.
 */
public class ModEnchantmentCategories {
    // Category for Bow and Crossbow
    public static final EnchantmentCategory BOW_AND_CROSSBOW = EnchantmentCategory.create(
            "bow_and_crossbow",
            item -> item instanceof BowItem || item instanceof CrossbowItem
    );

    // Category for Shield
    public static final EnchantmentCategory SHIELD =
            EnchantmentCategory.create("shield", item -> item == Items.f_42740_);
}
