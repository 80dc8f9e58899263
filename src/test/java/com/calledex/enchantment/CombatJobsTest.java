/*
 * Drives server-side combat in a TestWorld and checks the resulting health, effects, attributes,
 * tags, gust entities and sounds. Helpers spawn a spider at (1, 0, 2), put a stack in the player's
 * main hand, repeat attacks, count WindGustEntity instances and read tooltips as text. Most tests
 * compare hit counts or tick counts to exact numbers. The Conductive test also uses wall-clock
 * sleeps, because its hops are timed in milliseconds but run only on a server tick.
 */
package com.calledex.enchantment;

import static com.calledex.enchantment.TestWorld.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.calledex.enchantment.entity.WindGustEntity;
import com.calledex.enchantment.init.ModEffects;
import com.calledex.enchantment.init.ModEnchantments;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

class CombatJobsTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test gets a fresh
     * world.
     */
    private final TestWorld w = new TestWorld();

    /**
     * The assertions below take this spider's starting health as 20.
     */
    private Monster spider() { return w.spawn(EntityType.SPIDER, 1, 0, 2); }

    private ItemStack hold(ItemStack stack) {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    private void attack(Entity target, int times) {
        for (int i = 0; i < times; i++) w.player.attack(target);
    }

    private long gusts() { return w.level.getEntities().stream().filter(e -> e instanceof WindGustEntity).count(); }

    private List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(w.player).stream().map(Component::getString).toList();
    }

    /** Spawns and kills mobs of the type until a head drops, at most `kills` times; null if none did. */
    private Item headFromKills(EntityType<?> type, int kills, Consumer<LivingEntity> kill) {
        for (int i = 0; i < kills; i++) {
            kill.accept((LivingEntity) w.spawn(type, 2, 0, 0));
            for (Entity e : w.level.getEntities()) {
                // Any dropped item counts here, so a non-head drop would also be returned and
                // would fail the comparison.
                if (e instanceof ItemEntity item) return item.m_32055_().m_41720_();
            }
        }
        return null;
    }

    @Test
    void corrosionHurtsOnePercentEverySecondAndBlocksHealing() {
        Monster spider = spider();
        spider.m_7292_(new MobEffectInstance(ModEffects.CORROSION.get(), -1, 0));
        w.tick(40);
        assertEquals(19.6f, spider.m_21223_(), 1e-4);
        spider.heal(5);
        assertEquals(19.6f, spider.m_21223_(), 1e-4);
    }

    @Test
    void armorBreakHitLowersArmorUntilTheEffectEnds() {
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.ARMOR_BREAK, 1));
        Monster spider = spider();
        spider.m_21051_(Attributes.f_22284_).m_22100_(20);
        w.player.attack(spider);
        assertEquals(100, spider.m_21124_(ModEffects.ARMOR_BREAK.get()).getDuration());
        assertEquals(18.4, spider.m_21133_(Attributes.f_22284_), 1e-9);
        w.tick(101);
        assertNull(spider.m_21124_(ModEffects.ARMOR_BREAK.get()));
        assertEquals(20.0, spider.m_21133_(Attributes.f_22284_));
    }

    @Test
    void poisonComesWithTheThirdHit() {
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.POISON, 2));
        Monster spider = spider();
        attack(spider, 2);
        assertFalse(spider.m_21023_(MobEffects.f_19614_));
        w.player.attack(spider);
        MobEffectInstance poison = spider.m_21124_(MobEffects.f_19614_);
        assertEquals(60, poison.getDuration());
        assertEquals(1, poison.getAmplifier());
    }

    @Test
    void curseBreakerStripsOnlyABeneficialEffect() {
        w.player.m_21051_(Attributes.f_22281_).m_22100_(0);
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.CURSE_BREAKER, 5));
        Monster spider = spider();
        spider.m_7292_(new MobEffectInstance(ModEffects.LIGHTNING_CHARGE.get(), -1, 0));
        spider.m_7292_(new MobEffectInstance(MobEffects.f_19597_, -1, 0));
        for (int i = 0; i < 500 && spider.m_21023_(ModEffects.LIGHTNING_CHARGE.get()); i++) w.player.attack(spider);
        assertFalse(spider.m_21023_(ModEffects.LIGHTNING_CHARGE.get()));
        assertTrue(spider.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void tetanusGivesEndlessCorrosionToTheLivingButNeverToUndead() {
        w.player.m_21051_(Attributes.f_22281_).m_22100_(0);
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.TETANUS_BLADE, 5));
        Monster spider = spider();
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 2);
        for (int i = 0; i < 500 && !spider.m_21023_(ModEffects.CORROSION.get()); i++) w.player.attack(spider);
        assertTrue(spider.m_21124_(ModEffects.CORROSION.get()).isInfinite());
        attack(zombie, 300);
        assertFalse(zombie.m_21023_(ModEffects.CORROSION.get()));
    }

    @Test
    void conductiveHopsFiveTimesHalvingTheDamage200MsApart() throws InterruptedException {
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.CONDUCTIVE, 1));
        Monster spider = spider();
        Monster other = w.spawn(EntityType.SPIDER, 1, 0, 6);
        long start = System.currentTimeMillis();
        w.player.attack(spider);
        // The first bolt runs from spider to spider in path order: it never turns back half a block.
        double furthest = Double.NEGATIVE_INFINITY;
        // furthest holds the largest z seen so far, and each later particle must stay within 0.5
        // of it; the spiders stand at z = 2 and z = 6.
        for (Vec3 at : w.level.particlePositions) {
            furthest = Math.max(furthest, at.f_82481_);
            assertTrue(furthest - at.f_82481_ < 0.5, "bolt turns back at " + at);
        }
        // The next hop is due after 200 ms but waits for the server's tick.
        Thread.sleep(300);
        // After 300 ms with no tick, only one sound is recorded, because the due hop has not run
        // yet.
        assertEquals(1, w.level.sounds.stream().filter(s -> s == SoundEvents.f_12089_).count());
        // The two take turns: 2 from the hit, then 1, 0.5, 0.25, 0.125 and 0.0625 along the chain.
        while (other.m_21223_() > 18.6875f && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(20);
            w.tick(1);
        }
        assertTrue(System.currentTimeMillis() - start >= 800);
        // The extra 400 ms and one more tick give any further hop its chance to run; the totals
        // below show none does.
        Thread.sleep(400);
        w.tick(1);
        // 20 − 2 − 0.5 − 0.125 = 17.375 for the first spider and 20 − 1 − 0.25 − 0.0625 = 18.6875
        // for the other.
        assertEquals(20 - 2 - 0.5f - 0.125f, spider.m_21223_());
        assertEquals(20 - 1 - 0.25f - 0.0625f, other.m_21223_());
        assertEquals(5, w.level.sounds.stream().filter(s -> s == SoundEvents.f_12089_).count());
    }

    @Test
    void staticStunTurnsLightningIntoChargeAndSlowsAttackers() {
        w.player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.STATIC_STUN, 1));
        w.player.m_6469_(w.player.m_269291_().lightningBolt(), 5);
        assertEquals(20f, w.player.m_21223_());
        assertEquals(600, w.player.m_21124_(ModEffects.LIGHTNING_CHARGE.get()).getDuration());
        assertEquals(0.84, w.player.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(4.4, w.player.m_21133_(Attributes.f_22283_), 1e-9);
        assertEquals(2.3, w.player.m_21133_(Attributes.f_22281_), 1e-9);

        Monster spider = spider();
        // A 3-damage mob hit still lands (20 → 17), and the attacker gets both effects at
        // amplifier 3 for 20 ticks.
        w.player.m_6469_(spider.m_269291_().mobAttack(spider), 3);
        assertEquals(17f, w.player.m_21223_());
        for (var effect : List.of(MobEffects.f_19597_, MobEffects.f_19613_)) {
            assertEquals(3, spider.m_21124_(effect).getAmplifier());
            assertEquals(20, spider.m_21124_(effect).getDuration());
        }
    }

    @Test
    void heavyArmorSlowsWhileWornAndCutsDamage() {
        w.player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.HEAVY_ARMOR, 2));
        assertEquals(0.66, w.player.m_21133_(Attributes.f_22279_), 1e-9);
        Monster spider = spider();
        w.player.m_6469_(spider.m_269291_().mobAttack(spider), 10);
        assertEquals(11f, w.player.m_21223_(), 1e-5);
        w.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(0.7, w.player.m_21133_(Attributes.f_22279_), 1e-9);
    }

    @Test
    void curseOfWeaknessWornCancelsThePlayersAttacks() {
        w.player.setItemSlot(EquipmentSlot.HEAD, enchanted(Items.DIAMOND_HELMET, ModEnchantments.CURSE_OF_WEAKNESS, 1));
        Monster spider = spider();
        w.player.attack(spider);
        assertEquals(20f, spider.m_21223_());
    }

    @Test
    void decapitationDropsHeadsOfTheFourKindsOnly() {
        w.player.m_21051_(Attributes.f_22281_).m_22100_(100);
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.DECAPITATION, 5));
        Map<EntityType<?>, Item> heads = Map.of(EntityType.SKELETON, Items.f_42678_, EntityType.WITHER_SKELETON, Items.f_42679_,
                EntityType.f_20501_, Items.f_42681_, EntityType.CREEPER, Items.f_42682_);
        heads.forEach((type, head) -> {
            assertEquals(head, headFromKills(type, 100, w.player::attack));
            // The drops are cleared so the next type's search does not find this type's head.
            w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).forEach(Entity::m_146870_);
        });
        assertNull(headFromKills(EntityType.SPIDER, 60, w.player::attack));
    }

    @Test
    void swordCultivationStoresAPointEveryThreeSecondsAndSpendsItOnTheNextHit() {
        ItemStack sword = hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_CULTIVATION, 1));
        w.tick(181);
        assertEquals(List.of("minecraft:diamond_sword", "Sword Cultivation", "Cultivation time: 9 s", "Cultivation damage: +3"), tooltip(sword));
        Monster spider = spider();
        w.player.attack(spider);
        assertEquals(15f, spider.m_21223_());
        assertEquals(3, sword.m_41773_());
        assertEquals(List.of("minecraft:diamond_sword", "Sword Cultivation", "Not cultivating"), tooltip(sword));
    }

    @Test
    void cultivationMarkAheadOfTheTickCountStartsAgain() {
        ItemStack sword = enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_CULTIVATION, 1);
        sword.m_41784_().m_128356_("CultivationLastTick", 5000);
        hold(sword);
        w.tick(61);
        assertEquals(1, sword.m_41783_().m_128451_("CultivationDamage"));
        assertEquals(61, sword.m_41783_().m_128451_("CultivationLastTick"));
    }

    @Test
    void gatheringWindFifthAttackSendsAGustThatPullsAndHurtsForTenTicks() {
        hold(enchanted(Items.DIAMOND_SWORD, ModEnchantments.GATHERING_WIND, 1));
        Monster spider = spider();
        attack(spider, 4);
        assertEquals(0, gusts());
        w.player.attack(spider);
        assertEquals(1, gusts());
        w.tick(12);
        assertEquals(0, gusts());
        assertEquals(20f - 5 * 2 - 5, spider.m_21223_());
        assertTrue(spider.m_20184_().f_82479_ < 0);
    }

    @Test
    void gatheringWindCountsOnlyEnchantedAttacksAndStartsAgainAfterTheGust() {
        ItemStack wind = enchanted(Items.DIAMOND_SWORD, ModEnchantments.GATHERING_WIND, 1);
        Monster spider = spider();
        spider.m_21051_(Attributes.f_22276_).m_22100_(1000);
        hold(wind);
        attack(spider, 4);
        hold(new ItemStack(Items.DIAMOND_SWORD));
        attack(spider, 3);
        hold(wind);
        w.player.attack(spider);
        assertEquals(1, gusts());
        // Four more enchanted hits do not reach five again, so the count started over from zero
        // after the first gust.
        attack(spider, 4);
        assertEquals(1, gusts());
        w.player.attack(spider);
        assertEquals(2, gusts());
    }

    @Test
    void plainGearChangesNothing() {
        ItemStack sword = hold(new ItemStack(Items.DIAMOND_SWORD));
        w.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        Monster spider = spider();
        attack(spider, 5);
        w.tick(61);
        assertEquals(10f, spider.m_21223_());
        assertTrue(spider.m_21220_().isEmpty());
        assertEquals(0, gusts());
        assertNull(sword.m_41783_());
        assertEquals(0.7, w.player.m_21133_(Attributes.f_22279_), 1e-9);
        w.player.m_6469_(w.player.m_269291_().lightningBolt(), 5);
        assertEquals(15f, w.player.m_21223_());
        assertTrue(w.player.m_21220_().isEmpty());
    }

    @Test
    void nonPlayerSourcesAndWearersAreIgnored() {
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 2);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        EnchantmentHelper.m_44865_(Map.of(ModEnchantments.ARMOR_BREAK.get(), 1, ModEnchantments.DECAPITATION.get(), 5,
                ModEnchantments.CURSE_OF_WEAKNESS.get(), 1), sword);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, sword);
        ItemStack chest = new ItemStack(Items.DIAMOND_CHESTPLATE);
        EnchantmentHelper.m_44865_(Map.of(ModEnchantments.STATIC_STUN.get(), 1, ModEnchantments.HEAVY_ARMOR.get(), 4), chest);
        zombie.setItemSlot(EquipmentSlot.CHEST, chest);
        Monster spider = spider();
        spider.m_6469_(zombie.m_269291_().mobAttack(zombie), 5);
        assertEquals(15f, spider.m_21223_());
        assertTrue(spider.m_21220_().isEmpty());
        zombie.m_6469_(zombie.m_269291_().lightningBolt(), 5);
        assertEquals(15f, zombie.m_21223_());
        assertEquals(0.7, zombie.m_21133_(Attributes.f_22279_), 1e-9);
        assertNull(headFromKills(EntityType.SKELETON, 60, mob -> mob.m_6469_(zombie.m_269291_().mobAttack(zombie), 100)));
    }
}
