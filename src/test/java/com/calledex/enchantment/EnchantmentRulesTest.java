/*
 * Checks the mod's enchantment rules once Loader.load() has registered them: which of a fixed set
 * of sample items each enchantment accepts, and which enchantment pairs refuse each other. Each
 * test calls Loader.load() first so that the RegistryObject lookups made by get() resolve to
 * registered enchantments.
 */
package com.calledex.enchantment;

import static com.calledex.enchantment.init.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;

import standin.Loader;

class EnchantmentRulesTest {
    /**
     * Builds one fresh ItemStack per sample item and keeps the items whose stack passes the
     * enchantment's m_6081_ check; the result keeps the list's order, so SONIC_BOOM must yield BOW
     * before CROSSBOW, and expectations have to be written in that order.
     */
    private static List<Item> fitting(RegistryObject<Enchantment> enchantment) {
        return List.of(Items.DIAMOND_SWORD, Items.BOW, Items.CROSSBOW, Items.f_42713_, Items.f_42740_, Items.DIAMOND_HELMET,
                        Items.DIAMOND_CHESTPLATE, Items.DIAMOND_BOOTS, Items.STICK).stream()
                .filter(item -> enchantment.get().m_6081_(new ItemStack(item))).toList();
    }

    @Test
    void eachEnchantmentFitsItsItems() {
        Loader.load();
        assertEquals(List.of(Items.DIAMOND_BOOTS), fitting(AIR_STEP));
        assertEquals(List.of(Items.DIAMOND_CHESTPLATE), fitting(LIGHTNESS));
        assertEquals(List.of(Items.DIAMOND_HELMET), fitting(LAVA_VISION));
        assertEquals(List.of(Items.DIAMOND_SWORD), fitting(SWORD_WAVE));
        assertEquals(List.of(Items.BOW, Items.CROSSBOW), fitting(SONIC_BOOM));
        assertEquals(List.of(Items.BOW), fitting(EXPLOSIVE_ARROW));
        assertEquals(List.of(Items.f_42740_), fitting(SHIELD_THROW));
        assertEquals(List.of(Items.f_42713_), fitting(PHANTOM));
        assertEquals(List.of(Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_BOOTS), fitting(TOUGHNESS));
        // Only counts are checked here: INDESTRUCTIBLE accepts eight of the nine samples, and
        // CURSE_OF_LOYALTY accepts all nine, STICK included.
        assertEquals(8, fitting(INDESTRUCTIBLE).size());
        assertEquals(9, fitting(CURSE_OF_LOYALTY).size());
    }

    @Test
    void incompatibleEnchantmentsRefuseEachOther() {
        Loader.load();
        // m_5975_ is always called on the first enchantment with the second as argument, and each
        // result list is matched against the expected booleans by position; here TOUGHNESS refuses
        // INDESTRUCTIBLE but accepts TETANUS_BLADE.
        assertEquals(List.of(false, true), List.of(TOUGHNESS.get().m_5975_(INDESTRUCTIBLE.get()), TOUGHNESS.get().m_5975_(TETANUS_BLADE.get())));
        // EXPLOSIVE_ARROW is expected to refuse two vanilla enchantments, SONIC_BOOM and even
        // itself, while the last vanilla one passes.
        assertEquals(List.of(false, false, false, false, true), List.of(EXPLOSIVE_ARROW.get().m_5975_(Enchantments.f_44959_),
                EXPLOSIVE_ARROW.get().m_5975_(Enchantments.f_44961_), EXPLOSIVE_ARROW.get().m_5975_(SONIC_BOOM.get()),
                EXPLOSIVE_ARROW.get().m_5975_(EXPLOSIVE_ARROW.get()), EXPLOSIVE_ARROW.get().m_5975_(Enchantments.f_44988_)));
        assertEquals(List.of(false, false, true), List.of(FLAMING_ARROW.get().m_5975_(SONIC_BOOM.get()),
                FLAMING_ARROW.get().m_5975_(EXPLOSIVE_ARROW.get()), FLAMING_ARROW.get().m_5975_(FLOAT.get())));
        // Each pair is checked in one direction only, and directions can differ: FLAMING_ARROW
        // accepts FLOAT above, while FLOAT refuses FLAMING_ARROW here.
        assertEquals(List.of(false, false, false), List.of(FLOAT.get().m_5975_(SONIC_BOOM.get()),
                FLOAT.get().m_5975_(EXPLOSIVE_ARROW.get()), FLOAT.get().m_5975_(FLAMING_ARROW.get())));
        assertEquals(List.of(false, true), List.of(LAVA_WALKER.get().m_5975_(Enchantments.f_44974_), LAVA_WALKER.get().m_5975_(Enchantments.f_44986_)));
    }
}
