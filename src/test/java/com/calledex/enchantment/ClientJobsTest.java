/*
 * Checks client-side results against a TestWorld client player: tooltip text for enchanted books
 * and swords, curse name styling, which renderers draw item stacks and which spawn particles, the
 * power layer on the two player skins, and the charge bar for a sword wave. Most tests build their
 * own TestWorld. Each assertion reads what a recording object collected, whether that is a
 * RecordingBufferSource, the item renderer's drawn list, the level's particle list or a
 * GuiGraphics image and fill list.
 */
package com.calledex.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.calledex.enchantment.entity.PhantomEntity;
import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.entity.SwordWaveEntity;
import com.calledex.enchantment.entity.ThrownShieldEntity;
import com.calledex.enchantment.entity.WindGustEntity;
import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

class ClientJobsTest {
    /**
     * Each Component is turned into plain text so the checks compare strings, not styling.
     */
    private static List<String> tooltip(ItemStack stack, LocalPlayer player) {
        return stack.getTooltipLines(player).stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsShowDescriptionsToxinCountAndCultivation() {
        LocalPlayer player = new TestWorld().client();
        ItemStack book = new ItemStack(Items.f_42690_);
        EnchantmentHelper.m_44865_(Map.of(ModEnchantments.TOUGHNESS.get(), 3), book);
        List<String> lines = tooltip(book, player);
        assertTrue(lines.contains(" Each level lowers durability cost by 1, to at least 1."), lines.toString());

        // Air Step has no description in the lang file, so its book gets no line beyond its name.
        assertEquals(2, tooltip(TestWorld.enchanted(Items.f_42690_, ModEnchantments.AIR_STEP, 1), player).size());

        ItemStack needle = TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.CORPSE_TOXIN_INJECT, 1);
        assertTrue(tooltip(needle, player).contains("Corpse toxin: 0/5"));
        // The tag is written directly, with no hits, which shows the tooltip reads
        // CorpseToxinCount from the stack each time it is built.
        needle.m_41784_().m_128405_("CorpseToxinCount", 2);
        assertTrue(tooltip(needle, player).contains("Corpse toxin: 2/5"));

        ItemStack sword = TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_CULTIVATION, 1);
        assertTrue(tooltip(sword, player).contains("Not cultivating"));
        // The shown time is the stored damage times 3 s: 4 points give 12 s, the same ratio as 3
        // points giving 9 s in CombatJobsTest.
        sword.m_41784_().m_128405_("CultivationDamage", 4);
        List<String> cultivating = tooltip(sword, player);
        assertTrue(cultivating.containsAll(List.of("Cultivation time: 12 s", "Cultivation damage: +4")), cultivating.toString());
    }

    @Test
    void curseNamesAreRedWithoutLevelOthersKeepTheirLevel() {
        MutableComponent loyalty = (MutableComponent) ModEnchantments.CURSE_OF_LOYALTY.get().m_44700_(1);
        assertEquals("Curse of Loyalty", loyalty.getString());
        assertEquals(List.of(ChatFormatting.RED), loyalty.getFormats());
        MutableComponent weakness = (MutableComponent) ModEnchantments.CURSE_OF_WEAKNESS.get().m_44700_(1);
        assertEquals(List.of(ChatFormatting.RED), weakness.getFormats());
        assertEquals("Curse of Weakness", weakness.getString());
        assertEquals("Poison enchantment.level.3", ModEnchantments.POISON.get().m_44700_(3).getString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void render(T entity, RecordingBufferSource buffer) {
        EntityRenderers.getRenderer(entity).m_7392_(entity, 0, 0.5f, new PoseStack(), buffer, 0x00F000A0);
    }

    @Test
    void eachEntityDrawsThroughItsRenderer() {
        LocalPlayer player = new TestWorld().client();
        Level level = player.m_9236_();
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        // The item renderer comes from the shared Minecraft instance, so earlier draws are cleared
        // first and the count starts at zero.
        items.drawn.clear();
        RecordingBufferSource buffer = new RecordingBufferSource();

        render(new PhantomEntity(level, player, new ItemStack(Items.f_42713_), 8.0f), buffer);
        render(new SwordSpiritEntity(level, player, new ItemStack(Items.DIAMOND_SWORD)), buffer);
        render(new ThrownShieldEntity(level, player, new ItemStack(Items.f_42740_)), buffer);
        List<ItemRenderer.Drawn> drawn = items.drawn;
        assertEquals(3, drawn.size());
        assertEquals(List.of(Items.f_42713_, Items.DIAMOND_SWORD, Items.f_42740_), drawn.stream().map(d -> d.stack().m_41720_()).toList());
        assertEquals(ItemDisplayContext.GROUND, drawn.get(0).context());
        // The spirit is drawn at 0xF000F0 even though 0x00F000A0 was passed, so its renderer uses
        // its own light value.
        assertEquals(0xF000F0, drawn.get(1).light());
        assertEquals(ItemDisplayContext.NONE, drawn.get(2).context());

        render(new WindGustEntity(level, Vec3.f_82478_, new Vec3(1, 0, 0)), buffer);
        // The count stays at 3, so the gust added no item draw.
        assertEquals(3, drawn.size());
        assertTrue(level.particles.isEmpty());
        render(new SwordWaveEntity(level, player, 10, 3, 5), buffer);
        // Exactly 60 of this type, one for each step of the 60-point loop in SwordWaveRenderer.
        assertEquals(60, level.particles.stream().filter(p -> p == ParticleTypes.f_123810_).count());
        // Nothing went into the buffer itself: every draw went through the item renderer or
        // through particles.
        assertTrue(buffer.drawn.isEmpty());
    }

    @Test
    void powerLayerDrawsOnlyWithLightningCharge() {
        LocalPlayer player = new TestWorld().client();
        for (String skin : List.of("default", "slim")) {
            // A new buffer for each skin keeps one skin's draws from mixing into the other skin's
            // single expected entry.
            RecordingBufferSource buffer = new RecordingBufferSource();
            EntityRenderers.SKINS.get(skin).m_7392_(player, 0, 0, new PoseStack(), buffer, 0);
            assertTrue(buffer.drawn.isEmpty());
            player.m_7292_(new MobEffectInstance(ModEffects.LIGHTNING_CHARGE.get(), 600, 0));
            EntityRenderers.SKINS.get(skin).m_7392_(player, 0, 0, new PoseStack(), buffer, 0);
            assertEquals(List.of("energy_swirl minecraft:textures/entity/creeper/creeper_armor.png: player model"), buffer.drawn);
            // The effect is removed so the next skin begins without the charge.
            player.m_21195_(ModEffects.LIGHTNING_CHARGE.get());
        }
    }

    @Test
    void chargingASwordWaveShowsParticlesAndTheChargeBar() {
        LocalPlayer player = new TestWorld().client();
        Minecraft mc = Minecraft.m_91087_();
        player.setItemSlot(EquipmentSlot.MAINHAND, TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_WAVE, 1));
        GuiGraphics idle = new GuiGraphics(427, 240);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(idle));
        assertTrue(idle.fills.isEmpty());

        mc.f_91066_.f_92095_.setDown(true);
        // Each mc.tick() advances the client by one tick, so the key is held for 16 ticks in all.
        for (int i = 0; i < 16; i++) mc.tick();
        assertTrue(player.m_9236_().particles.contains(ParticleTypes.f_123810_));
        GuiGraphics charging = new GuiGraphics(427, 240);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(charging));
        // About half charged after 16 ticks: the bar fills about 97 of its 182 columns, from white.
        assertEquals(0xFFFFFFFF, charging.getImage().getRGB(122, 171));
        // Column 272 lies beyond the filled part, which ends near 122 + 97 = 219, so it still
        // shows the dark 0xFF222222 background.
        assertEquals(0xFF222222, charging.getImage().getRGB(122 + 150, 171));
        assertFalse(charging.fills.isEmpty());
        // The key is released because the Minecraft instance is shared and later code would
        // otherwise see it still held.
        mc.f_91066_.f_92095_.setDown(false);
    }
}
