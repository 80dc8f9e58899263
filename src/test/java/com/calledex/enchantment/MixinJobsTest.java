/*
 * Exercises the behaviour that the mod's mixins add to host classes: the durability cost an item
 * stack takes under INDESTRUCTIBLE, TETANUS_BLADE and TOUGHNESS, whether the fire screen overlay
 * is drawn for a player wearing LAVA_VISION, and the LivingEntityAccessor jumping getter. Each
 * test builds a TestWorld before touching items or players, and enchanted stacks come from
 * TestWorld.enchanted.
 */
package com.calledex.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.mixin.LivingEntityAccessor;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;

/** Runs with the stand-in's java agent, which weaves the mod's mixins into the host classes. */
class MixinJobsTest {
    /**
     * Applies a cost of amount through m_220157_ with a fresh random source and a null third
     * argument, then returns the stack's m_41773_ reading, so callers compare the recorded damage
     * with the cost they passed in.
     */
    private static int damageAfterHurt(ItemStack stack, int amount) {
        stack.m_220157_(amount, RandomSource.create(), null);
        return stack.m_41773_();
    }

    @Test
    void durabilityCostFollowsIndestructibleTetanusAndToughness() {
        // Built only for its side effects on the host; the world itself is never used.
        new TestWorld();
        ItemStack indestructible = TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.INDESTRUCTIBLE, 1);
        // Even a cost of 5000 leaves an INDESTRUCTIBLE sword at 0 and makes m_220157_ return
        // false.
        assertFalse(indestructible.m_220157_(5000, RandomSource.create(), null));
        assertEquals(0, indestructible.m_41773_());

        // Worked costs: with TETANUS_BLADE a cost of 1 becomes 3; TOUGHNESS III cuts 5 to 2 but
        // leaves 1 at 1; both together turn 2 into 3; a plain sword takes 4 unchanged.
        assertEquals(3, damageAfterHurt(TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.TETANUS_BLADE, 1), 1));
        assertEquals(2, damageAfterHurt(TestWorld.enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.TOUGHNESS, 3), 5));
        assertEquals(1, damageAfterHurt(TestWorld.enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.TOUGHNESS, 3), 1));
        ItemStack both = new ItemStack(Items.DIAMOND_SWORD);
        // m_44865_ writes both enchantments onto one sword at once, a combination the
        // single-enchantment helper cannot build.
        EnchantmentHelper.m_44865_(Map.of(ModEnchantments.TETANUS_BLADE.get(), 1, ModEnchantments.TOUGHNESS.get(), 3), both);
        assertEquals(3, damageAfterHurt(both, 2));
        assertEquals(4, damageAfterHurt(new ItemStack(Items.DIAMOND_SWORD), 4));

        ItemStack worn = TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.TETANUS_BLADE, 1);
        // Leaves two points before the maximum; the TETANUS_BLADE cost of 3 for 1 shown above goes
        // past them, so m_220157_ must return true.
        worn.m_41721_(worn.m_41776_() - 2);
        assertTrue(worn.m_220157_(1, RandomSource.create(), null));
    }

    @Test
    void lavaVisionHidesTheFireOverlayOnlyWithTheEyesInLava() {
        LocalPlayer player = new TestWorld().client();
        player.m_7311_(100);
        // The overlay counter is static and can carry counts from earlier tests, so the checks
        // compare it against this baseline instead of against zero.
        int drawn = ScreenEffectRenderer.fireOverlaysDrawn;
        ScreenEffectRenderer.renderScreenEffect(Minecraft.m_91087_(), new PoseStack());
        // Without a helmet, rendering the screen effects once after m_7311_(100) draws the fire
        // overlay exactly once.
        assertEquals(drawn + 1, ScreenEffectRenderer.fireOverlaysDrawn);

        player.setItemSlot(EquipmentSlot.HEAD, TestWorld.enchanted(Items.DIAMOND_HELMET, ModEnchantments.LAVA_VISION, 1));
        ScreenEffectRenderer.renderScreenEffect(Minecraft.m_91087_(), new PoseStack());
        // With LAVA_VISION but no block at the eyes, the overlay is still drawn.
        assertEquals(drawn + 2, ScreenEffectRenderer.fireOverlaysDrawn);

        // Places f_49991_ at the block containing the m_146892_ position with flag 3; from then on
        // the counter must stay at baseline plus two.
        player.m_9236_().m_7731_(BlockPos.containing(player.m_146892_()), Blocks.f_49991_.m_49966_(), 3);
        ScreenEffectRenderer.renderScreenEffect(Minecraft.m_91087_(), new PoseStack());
        assertEquals(drawn + 2, ScreenEffectRenderer.fireOverlaysDrawn);
    }

    @Test
    void jumpingAccessorReadsTheField() {
        // Setting and clearing jumping on the server player must be mirrored each time by the
        // accessor's isJumping.
        TestWorld world = new TestWorld();
        world.player.setJumping(true);
        assertTrue(((LivingEntityAccessor) world.player).isJumping());
        world.player.setJumping(false);
        assertFalse(((LivingEntityAccessor) world.player).isJumping());
    }
}
