/*
 * Fills the mod's own creative tab with book stacks, each carrying exactly one mod enchantment at
 * one level. The handler runs once for each tab being built and adds nothing to any tab other than
 * CALLEDEX_TAB. Every entry follows the same three steps: make a fresh stack, write a one-entry
 * enchantment map onto it, and hand it to the event. Enchantments with several levels get one book
 * per level from a loop. The order of the calls is the order the books appear in the tab, 62 books
 * in all.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModCreativeTabs;
import com.calledex.enchantment.init.ModEnchantments;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The tab-contents event is posted on the mod bus, unlike the game events the other handlers here
 * listen to, so this subscriber must name that bus or it would never receive the event.
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CustomTabFiller {

    /**
     * Called once for every creative tab being filled, vanilla tabs included, so the tab check
     * below is what keeps these books out of other tabs.
     */
    @SubscribeEvent
    public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Identity comparison against the registered tab object. For any other tab the method
        // returns having added nothing.
        if (event.getTab() == ModCreativeTabs.CALLEDEX_TAB.get()) {

            // 无耐久
            ItemStack indestructibleBook = new ItemStack(Items.f_42690_);
            // Map.of gives a one-entry map, so the stack ends up with only this enchantment, at
            // level 1.
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.INDESTRUCTIBLE.get(), 1),
                    indestructibleBook
            );
            // Stacks appear in the order they are accepted, so moving a block of code moves that
            // book in the tab.
            event.m_246342_(indestructibleBook);

            // 轻盈
            ItemStack lightnessBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.LIGHTNESS.get(), 1),
                    lightnessBook
            );
            event.m_246342_(lightnessBook);

            // 熔火行者
            for (int i = 1; i <= 2; i++) {
                // A new stack is built on every pass so that each level is its own entry. With i
                // running from 1 to 2, this loop yields two books, at levels 1 and 2.
                ItemStack book = new ItemStack(Items.f_42690_);
                // The loop counter is the level written onto the book, so the loop's upper bound
                // is the highest level offered.
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.LAVA_WALKER.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            // 坚韧（1-4级）
            for (int i = 1; i <= 4; i++) {
                // Four passes, giving levels 1, 2, 3 and 4, one book each.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.TOUGHNESS.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //破伤风锋刃
            for (int i = 1; i <= 5; i++) {
                // Five passes, giving five separate books at levels 1 to 5.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.TETANUS_BLADE.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //剑修
            ItemStack swordCultivationBook = new ItemStack(Items.f_42690_);
            // Single-level entry, so no loop is needed.
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.SWORD_CULTIVATION.get(), 1),
                    swordCultivationBook
            );
            event.m_246342_(swordCultivationBook);

            //斩首
            for (int i = 1; i <= 5; i++) {
                // Levels 1 to 5. In DecapitationHandler these give head-drop chances of 6%, 12%,
                // 18%, 24% and 30%.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.DECAPITATION.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //光合作用盔甲
            ItemStack photosynthesisBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.PHOTOSYNTHESIS.get(), 1),
                    photosynthesisBook
            );
            event.m_246342_(photosynthesisBook);

            //音波
            ItemStack sonicBoomBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.SONIC_BOOM.get(), 1),
                    sonicBoomBook
            );
            event.m_246342_(sonicBoomBook);

            //毒
            for (int i = 1; i <= 5; i++) {
                // Five books, levels 1 to 5, built the same way as the loops above.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.POISON.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //破诅
            for (int i = 1; i <= 5; i++) {
                // Five books, levels 1 to 5.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.CURSE_BREAKER.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //剑气
            ItemStack swordWaveBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.SWORD_WAVE.get(), 1),
                    swordWaveBook
            );
            event.m_246342_(swordWaveBook);
            //重甲
            for (int i = 1; i <= 4; i++) {
                // Four books, levels 1 to 4.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.HEAVY_ARMOR.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //气步
            ItemStack airStepBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.AIR_STEP.get(), 1),
                    airStepBook
            );
            event.m_246342_(airStepBook);

            //碎甲
            for (int i = 1; i <= 5; i++) {
                // Five books, levels 1 to 5.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.ARMOR_BREAK.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //静缚
            ItemStack staticStunBook = new ItemStack(Items.f_42690_);
            // Single-level entry like the others; its level is fixed at 1.
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.STATIC_STUN.get(), 1),
                    staticStunBook
            );
            event.m_246342_(staticStunBook);

            //传导
            ItemStack conductiveBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.CONDUCTIVE.get(), 1),
                    conductiveBook
            );
            event.m_246342_(conductiveBook);
            //汇集风
            ItemStack gatheringWindBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.GATHERING_WIND.get(), 1),
                    gatheringWindBook
            );
            event.m_246342_(gatheringWindBook);
            //尸毒注射
            ItemStack corpseToxinInjectBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.CORPSE_TOXIN_INJECT.get(), 1),
                    corpseToxinInjectBook
            );
            event.m_246342_(corpseToxinInjectBook);
            //熔岩视野
            ItemStack lavaVisionBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.LAVA_VISION.get(), 1),
                    lavaVisionBook
            );
            event.m_246342_(lavaVisionBook);
            //爆炸箭1-3级
            for (int i = 1; i <= 3; i++) {
                // Levels 1 to 3. ExplosiveArrowHandler turns these into explosion powers 2, 3 and
                // 4.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.EXPLOSIVE_ARROW.get(), i),
                        book
                );
                event.m_246342_(book);
            }
            //燃烧箭1-3级
            for (int i = 1; i <= 3; i++) {
                // Levels 1 to 3. FlamingArrowHandler turns these into 80, 120 and 160 ticks of
                // fire.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.FLAMING_ARROW.get(), i),
                        book
                );
                event.m_246342_(book);
            }

            //漂浮箭1-3级
            for (int i = 1; i <= 3; i++) {
                // Levels 1 to 3, which are exactly the three cases in FloatEffectHandler's switch:
                // 60, 100 and 140 ticks.
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantmentHelper.m_44865_(
                        Map.of(ModEnchantments.FLOAT.get(), i),
                        book
                );
                event.m_246342_(book);
            }

            //剑之盾
            ItemStack shieldThrowBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.SHIELD_THROW.get(), 1),
                    shieldThrowBook
            );
            event.m_246342_(shieldThrowBook);
            //剑魄
            ItemStack swordSpiritBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.SWORD_SPIRIT.get(), 1),
                    swordSpiritBook
            );
            event.m_246342_(swordSpiritBook);
            //稻上潜伏
            ItemStack riceShadowStrollBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.RICE_SHADOW_STROLL.get(), 1),
                    riceShadowStrollBook
            );
            event.m_246342_(riceShadowStrollBook);
            //诅咒之忠
            ItemStack curseOfLoyaltyBook = new ItemStack(Items.f_42690_);
            // CurseOfLoyaltyHandler reacts to any level above zero, so level 1 is the only level
            // offered.
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.CURSE_OF_LOYALTY.get(), 1),
                    curseOfLoyaltyBook
            );
            event.m_246342_(curseOfLoyaltyBook);

            //诅咒之弱
            ItemStack curseOfWeaknessBook = new ItemStack(Items.f_42690_);
            // CurseOfWeaknessHandler also tests only for a level above zero, so one level is
            // enough.
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.CURSE_OF_WEAKNESS.get(), 1),
                    curseOfWeaknessBook
            );
            event.m_246342_(curseOfWeaknessBook);

            //虚释
            ItemStack phantomBook = new ItemStack(Items.f_42690_);
            EnchantmentHelper.m_44865_(
                    Map.of(ModEnchantments.PHANTOM.get(), 1),
                    phantomBook
            );
            // The last entry added, so it sits at the end of the tab.
            event.m_246342_(phantomBook);
        }
    }
}
