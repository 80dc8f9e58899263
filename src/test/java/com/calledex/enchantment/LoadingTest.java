/*
 * Runs the mod's loading once and checks what it registered: entry counts per Forge registry
 * within the mod's namespace, the network channel's message ids, the creative tab and its books,
 * the entity renderers and a sword spirit attribute. Everything sits in one test because every
 * later check reads state that the Loader.load() call at its start creates.
 */
package com.calledex.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.calledex.enchantment.client.layer.PlayerPowerLayer;
import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.init.ModCreativeTabs;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.init.ModEntityTypes;
import com.calledex.enchantment.network.LightnessJumpPacket;
import com.calledex.enchantment.network.SwordWavePacket;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import standin.Loader;

class LoadingTest {
    /**
     * Casts the registry to ForgeRegistry and counts only ids whose namespace equals MOD_ID, so
     * vanilla entries in the same registry never affect the totals.
     */
    private static long countOf(Object registry) {
        return ((ForgeRegistry<?>) registry).getEntries().keySet().stream()
                .filter(id -> id.namespace().equals(SalFishEnchantmentMod.MOD_ID)).count();
    }

    @Test
    void loaderRegistersEverythingAndFillsTheTab() {
        // The map returned by Loader.load() must have MOD_ID as its single key; this call has to
        // come first, since the counts below read what it registers.
        assertEquals(List.of(SalFishEnchantmentMod.MOD_ID), List.copyOf(Loader.load().keySet()));
        assertEquals(29, countOf(ForgeRegistries.ENCHANTMENTS));
        assertEquals(3, countOf(ForgeRegistries.MOB_EFFECTS));
        assertEquals(6, countOf(ForgeRegistries.ENTITY_TYPES));
        assertEquals(1, countOf(ForgeRegistries.CREATIVE_MODE_TABS));
        // Ids follow the channel's registration order, so SwordWavePacket has to take id 0 and
        // LightnessJumpPacket id 1.
        assertEquals(Map.of(0, SwordWavePacket.class, 1, LightnessJumpPacket.class), SalFishEnchantmentMod.CHANNEL.getMessageIds());

        CreativeModeTab tab = ModCreativeTabs.CALLEDEX_TAB.get();
        assertEquals("Sal Fish Enchantments", tab.getDisplayName().getString());
        assertEquals(Items.f_42690_, tab.getIconItem().m_41720_());
        List<ItemStack> books = tab.getDisplayItems();
        // The tab must hold 62 stacks, each a single-enchantment f_42690_ item, and the eighth
        // entry (index 7) must carry TOUGHNESS at level 4, which pins down the order in which the
        // tab is filled.
        assertEquals(62, books.size());
        assertTrue(books.stream().allMatch(b -> b.m_41720_() == Items.f_42690_ && EnchantmentHelper.m_44831_(b).size() == 1));
        Map<Enchantment, Integer> toughness = EnchantmentHelper.m_44831_(books.get(7));
        assertEquals(Map.of(ModEnchantments.TOUGHNESS.get(), 4), toughness);

        // Six renderers are expected, matching the six entity types counted above; both player
        // skins must have PlayerPowerLayer as their first layer.
        assertEquals(6, EntityRenderers.RENDERERS.size());
        EntityRenderers.SKINS.values().forEach(r -> assertTrue(r.getLayers().get(0) instanceof PlayerPowerLayer));
        assertEquals(2, EntityRenderers.SKINS.size());
        SwordSpiritEntity spirit = new SwordSpiritEntity(ModEntityTypes.SWORD_SPIRIT.get(), new TestWorld().level);
        // A freshly built SwordSpiritEntity must report 1024.0 for this attribute, so the value
        // comes from the entity type's default attributes.
        assertEquals(1024.0, spirit.m_21133_(Attributes.f_22276_));
    }
}
