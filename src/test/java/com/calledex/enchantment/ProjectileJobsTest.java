/*
 * Exercises the mod's projectile and thrown-weapon enchantments end to end in a small world built
 * by TestWorld. Each test equips a stack on the server player or a mob, then shoots, throws or
 * uses it. It advances the server with w.tick and checks health, fire, effects, recorded
 * explosions and which entities remain in the level. The helpers shoot, shotZombie, all and with
 * set up arrows, find entities by class and add enchantments to a stack. Client cases go through
 * w.client() and Minecraft's own tick, so server-side work only shows after a later w.tick.
 */
package com.calledex.enchantment;

import static com.calledex.enchantment.TestWorld.enchanted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.calledex.enchantment.entity.PhantomEntity;
import com.calledex.enchantment.entity.SonicBoomEntity;
import com.calledex.enchantment.entity.SwordSpiritEntity;
import com.calledex.enchantment.entity.SwordWaveEntity;
import com.calledex.enchantment.entity.ThrownShieldEntity;
import com.calledex.enchantment.entity.WindGustEntity;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.init.ModEntityTypes;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Jobs 13 (deflection), 19-26 and the wind gust: arrows, sonic boom, thrown shield, sword spirit, sword wave, phantom. */
class ProjectileJobsTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with a
     * fresh world holding only the player.
     */
    private final TestWorld w = new TestWorld();

    /** Shoots an arrow from the shooter's eyes along dir at speed 3, as a bow does; it joins the level. */
    private static Arrow shoot(LivingEntity shooter, double dx, double dz) {
        Arrow arrow = new Arrow(shooter.m_9236_(), shooter);
        arrow.m_6686_(dx, 0, dz, 3.0f, 0);
        // The arrow is added to the level before it is returned, so anything that acts when an
        // entity joins has already run; callers check m_213877_ on it right after.
        shooter.m_9236_().m_7967_(arrow);
        return arrow;
    }

    /** The player shoots a zombie two blocks ahead with this bow; the arrow lands on the first tick. */
    private Zombie shotZombie(ItemStack bow) {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, bow);
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 2);
        // Direction (0, 1) in x and z points along +z, toward the zombie spawned at z = 2.
        shoot(w.player, 0, 1);
        w.tick(1);
        return zombie;
    }

    private static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // Keeps subclasses too, since isInstance is used; the list comes from Stream.toList, so it
        // can't be modified.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private static ItemStack with(ItemStack stack, Map<Enchantment, Integer> more) {
        // Starts from the stack's current enchantments so they are written back along with the new
        // ones; a level in more replaces an existing level for the same enchantment.
        Map<Enchantment, Integer> all = new java.util.HashMap<>(EnchantmentHelper.m_44831_(stack));
        all.putAll(more);
        EnchantmentHelper.m_44865_(all, stack);
        return stack;
    }

    @Test
    void sonicBoomReplacesAPlayersArrowAndHurtsWhatItMeets() {
        w.player.setItemSlot(EquipmentSlot.MAINHAND,
                with(enchanted(Items.BOW, ModEnchantments.SONIC_BOOM, 1), Map.of(Enchantments.f_44988_, 2)));
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 8);
        Arrow arrow = shoot(w.player, 0, 1);
        // The arrow is already removed when shoot returns, and a SonicBoomEntity stands in its
        // place; get(0) below throws if none was spawned.
        assertTrue(arrow.m_213877_());
        assertTrue(all(w.level, Arrow.class).isEmpty());
        SonicBoomEntity boom = all(w.level, SonicBoomEntity.class).get(0);
        w.tick(5);
        // 20 less a base of 10 plus 2.5 for each of the 2 levels of Enchantments.f_44988_ added to
        // the bow: 20 - 15 = 5.
        assertEquals(20 - (10 + 2 * 2.5f), zombie.m_21223_());
        assertTrue(boom.m_213877_());

        // A target within the first tick's two blocks is met too.
        Zombie near = w.spawn(EntityType.f_20501_, 0, 0, 1);
        shoot(w.player, 0, 1);
        w.tick(1);
        assertEquals(20 - (10 + 2 * 2.5f), near.m_21223_());
    }

    @Test
    void sonicBoomLeavesArrowsOfPlainBowsAndOfMobs() {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        Monster skeleton = w.spawn(EntityType.SKELETON, 5, 0, 0);
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, ModEnchantments.SONIC_BOOM, 1));
        // Neither a plain bow in the player's hand nor a Sonic Boom bow in a skeleton's hand
        // replaces the arrow.
        assertFalse(shoot(w.player, 0, 1).m_213877_());
        assertFalse(shoot(skeleton, 0, 1).m_213877_());
        assertEquals(2, all(w.level, Arrow.class).size());
        assertTrue(all(w.level, SonicBoomEntity.class).isEmpty());

        // An arrow loaded with its chunk stays an arrow, whatever bow its shooter now holds.
        w.player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, ModEnchantments.SONIC_BOOM, 1));
        // A new arrow built from a saved one and added with true stands for one loaded with its
        // chunk.
        Arrow loaded = EntityType.ARROW.m_20615_(w.level);
        loaded.load(all(w.level, Arrow.class).get(0).save());
        assertTrue(w.level.addEntity(loaded, true));
        assertTrue(all(w.level, SonicBoomEntity.class).isEmpty());
    }

    @Test
    void explosiveArrowExplodesInsteadOfHitting() {
        List<String> zombieHurts = new ArrayList<>();
        // Records the damage-source id of each hurt event on a zombie, so the test can tell an
        // explosion from a direct arrow hit.
        MinecraftForge.EVENT_BUS.addListener(LivingHurtEvent.class, e -> {
            if (e.getEntity() instanceof Zombie) zombieHurts.add(e.getSource().m_19385_());
        });
        Zombie zombie = shotZombie(enchanted(Items.BOW, ModEnchantments.EXPLOSIVE_ARROW, 2));
        assertEquals(1, w.level.explosions.size());
        // Level 2 gives radius 3.0, no block interaction and the shooting player as source.
        assertEquals(3.0f, w.level.explosions.get(0).radius());
        assertEquals(Level.ExplosionInteraction.NONE, w.level.explosions.get(0).interaction());
        assertSame(w.player, w.level.explosions.get(0).source());
        assertTrue(all(w.level, Arrow.class).isEmpty());
        // Exactly one hurt, and it is the explosion; the arrow's own hit never lands.
        assertEquals(List.of("explosion"), zombieHurts);
        assertTrue(zombie.m_21223_() < 20);
        // The player, two blocks from the blast and its source, keeps full health.
        assertEquals(20, w.player.m_21223_());
    }

    @Test
    void flamingArrowSetsTheTargetBurningAndStillHits() {
        Zombie zombie = shotZombie(enchanted(Items.BOW, ModEnchantments.FLAMING_ARROW, 2));
        // (2 + 2 * 2) * 20 = 120 ticks: 2 seconds plus 2 per level at level 2, at 20 ticks a
        // second.
        assertEquals((2 + 2 * 2) * 20, zombie.getRemainingFireTicks());
        // The plain arrow hit of 6 still lands on top of the fire.
        assertEquals(20 - 6, zombie.m_21223_());
    }

    @Test
    void floatArrowGivesLevitationByLevel() {
        Zombie zombie = shotZombie(enchanted(Items.BOW, ModEnchantments.FLOAT, 2));
        // Level 2 gives 5 seconds, 100 ticks, of MobEffects.f_19620_.
        assertEquals(5 * 20, zombie.m_21124_(MobEffects.f_19620_).getDuration());
    }

    @Test
    void arrowsKeepTheirPlainHitWithoutTheEnchantmentFromAMobOrOnTheClient() {
        Zombie zombie = shotZombie(new ItemStack(Items.BOW));
        // 6 is the plain hit the other arrow tests build on; no fire and no effects are added.
        assertEquals(20 - 6, zombie.m_21223_());
        assertEquals(0, zombie.getRemainingFireTicks());
        assertTrue(zombie.m_21220_().isEmpty());

        // A skeleton's Explosive bow does nothing; Float is read on the server side only.
        Monster skeleton = w.spawn(EntityType.SKELETON, 2, 0, 2);
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, ModEnchantments.EXPLOSIVE_ARROW, 3));
        shoot(skeleton, -1, 0);
        w.tick(1);
        assertTrue(w.level.explosions.isEmpty());
        // 20 - 12 = 8: a second plain hit of 6, with no explosion.
        assertEquals(20 - 12, zombie.m_21223_());

        LocalPlayer local = w.client();
        local.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, ModEnchantments.FLOAT, 3));
        // This zombie lives in the client level, and only Minecraft's client tick runs below, so
        // only client-side code can act on the hit.
        Zombie seen = TestWorld.spawn(EntityType.f_20501_, local.m_9236_(), 0, 0, 2);
        shoot(local, 0, 1);
        Minecraft.m_91087_().tick();
        assertEquals(20 - 6, seen.m_21223_());
        assertNull(seen.m_21124_(MobEffects.f_19620_));
    }

    @Test
    void heavyArmorTurnsAnArrowAsideAndItThenDoesNoHarm() {
        w.player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.HEAVY_ARMOR, 3));
        Monster skeleton = w.spawn(EntityType.SKELETON, 0, 0, 3);
        // Deflection is random, so up to 60 shots are fired, healing the player to 20 before each;
        // the loop ends at the first deflected arrow.
        for (int i = 0; i < 60; i++) {
            w.player.m_21153_(20);
            Arrow arrow = shoot(skeleton, 0, -1);
            w.tick(1);
            // A deflected arrow carries the HeavyArmorDeflected flag in its persistent data.
            if (arrow.getPersistentData().m_128471_("HeavyArmorDeflected")) {
                assertEquals(20, w.player.m_21223_());
                // The arrow was fired along -z only, so any x velocity means it was turned.
                assertTrue(arrow.m_20184_().f_82479_ != 0);
                return;
            }
            // Not deflected: the arrow's 6 less 15%.
            assertEquals(20 - 6 * 0.85f, w.player.m_21223_(), 1e-4);
        }
        // 60 misses at 30% each has chance 0.7^60, about 5e-10, so reaching here points to no
        // deflection rather than chance.
        throw new AssertionError("no arrow deflected in 60 at 30%");
    }

    @Test
    void thrownShieldHitsReturnsAndIsCaughtAtATenthOfItsDurability() {
        ItemStack shield = enchanted(Items.f_42740_, ModEnchantments.SHIELD_THROW, 1);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, shield);
        // The throw needs the player sneaking, which m_20260_(true) sets, as shieldThrowRules
        // shows.
        w.player.m_20260_(true);
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 5);
        assertTrue(w.player.useItem(InteractionHand.MAIN_HAND));
        // The held stack is used up, so the shield exists only as the ThrownShieldEntity until it
        // is caught.
        assertTrue(shield.m_41619_());
        ThrownShieldEntity thrown = all(w.level, ThrownShieldEntity.class).get(0);
        w.tick(2);
        // Within two ticks the shield reaches the zombie 5 blocks ahead and deals 12, leaving 8.
        assertEquals(20 - 12, zombie.m_21223_());
        assertTrue(thrown.isReturning());
        w.tick(10);
        assertTrue(thrown.m_213877_());
        // The caught shield comes back in the m_21206_ slot, not the main hand it was thrown from.
        ItemStack caught = w.player.m_21206_();
        assertEquals(Items.f_42740_, caught.m_41720_());
        assertEquals(34, caught.m_41773_()); // ceil(336 / 10)
    }

    @Test
    void shieldThrowRules() {
        // Not sneaking: the shield stays and blocks as usual.
        ItemStack shield = with(enchanted(Items.f_42740_, ModEnchantments.SHIELD_THROW, 1), Map.of(ModEnchantments.INDESTRUCTIBLE.get(), 1));
        // At 330 damage, a catch costing 34 would take it to 364, past the 336 the tenth is taken
        // of.
        shield.m_41721_(330);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, shield);
        assertFalse(w.player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, shield.getCount());

        // Indestructible: the catch costs nothing, even on a nearly worn shield.
        w.player.m_20260_(true);
        w.player.useItem(InteractionHand.MAIN_HAND);
        w.tick(120);
        assertEquals(330, w.player.m_21206_().m_41773_());

        // Without it, a catch that would wear the shield out breaks it.
        ItemStack worn = enchanted(Items.f_42740_, ModEnchantments.SHIELD_THROW, 1);
        worn.m_41721_(330);
        // The other hand is cleared first, so m_21206_ afterwards shows whether the worn shield
        // came back.
        w.player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, worn);
        w.player.useItem(InteractionHand.MAIN_HAND);
        w.tick(120);
        // The other hand is empty and no thrown shield is left, so the shield broke on the catch
        // instead of being lost in flight.
        assertTrue(w.player.m_21206_().m_41619_());
        assertTrue(all(w.level, ThrownShieldEntity.class).isEmpty());

        // Saved in flight and loaded again, it still comes back to its owner.
        w.player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.f_42740_, ModEnchantments.SHIELD_THROW, 1));
        w.player.useItem(InteractionHand.MAIN_HAND);
        ThrownShieldEntity flying = all(w.level, ThrownShieldEntity.class).get(0);
        w.tick(5);
        // The flying shield is removed and a copy built from its saved data is added, standing for
        // a save and reload.
        flying.m_146870_();
        ThrownShieldEntity loaded = ModEntityTypes.THROWN_SHIELD.get().m_20615_(w.level);
        loaded.load(flying.save());
        w.level.addEntity(loaded, true);
        w.tick(120);
        assertEquals(Items.f_42740_, w.player.m_21206_().m_41720_());

        // The client cancels the click but throws nothing.
        assertSneakingClientUseSpawnsNothing(enchanted(Items.f_42740_, ModEnchantments.SHIELD_THROW, 1), ThrownShieldEntity.class);
    }

    @Test
    void swordSpiritStrikesTheTargetAndIsRecalledWithTheSword() {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_SPIRIT, 1));
        // The player's Attributes.f_22281_ base is set to 7, the amount the spirit's strike is
        // expected to take.
        w.player.m_21051_(Attributes.f_22281_).m_22100_(7);
        w.player.m_20260_(true);
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 6);
        assertTrue(w.player.useItem(InteractionHand.MAIN_HAND));
        // Summoning takes the sword out of the hand and starts a cooldown on diamond swords.
        assertTrue(w.player.m_21205_().m_41619_());
        assertTrue(w.player.m_36335_().m_41519_(Items.DIAMOND_SWORD));
        SwordSpiritEntity spirit = all(w.level, SwordSpiritEntity.class).get(0);
        int ticks = 0;
        // Ticks one at a time until the first hit, at most 100; ticks keeps the count for the
        // cooldown check at the end.
        while (ticks < 100 && zombie.m_21223_() == 20) { w.tick(1); ticks++; }
        assertEquals(20 - 7, zombie.m_21223_());
        assertSame(zombie, spirit.m_5448_());

        // Using the spirit as its owner removes it and gives the sword back with damage 1.
        assertTrue(w.player.interactOn(spirit, InteractionHand.MAIN_HAND));
        assertTrue(spirit.m_213877_());
        ItemStack back = w.player.m_21205_();
        assertEquals(Items.DIAMOND_SWORD, back.m_41720_());
        assertEquals(1, back.m_41773_());
        // With the ticks already run, 300 ticks have passed since the summon.
        w.tick(300 - ticks); // past the summoning cooldown, within the recall's own
        assertTrue(w.player.m_36335_().m_41519_(Items.DIAMOND_SWORD));
    }

    @Test
    void swordSpiritRules() {
        ItemStack first = enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_SPIRIT, 1);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, first);
        // Not sneaking: the sword is swung as usual.
        assertFalse(w.player.useItem(InteractionHand.MAIN_HAND));
        w.player.m_20260_(true);
        w.player.useItem(InteractionHand.MAIN_HAND);
        SwordSpiritEntity spirit = all(w.level, SwordSpiritEntity.class).get(0);
        // With no target and its owner standing still, it rests on its orbit point and stays.
        w.tick(120);
        assertFalse(spirit.m_213877_());

        // A second sword while cooling down is refused; another player cannot recall the spirit.
        ItemStack second = enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_SPIRIT, 1);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, second);
        assertFalse(w.player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, second.getCount());
        // A second server player in the same level, not the spirit's owner.
        ServerPlayer other = new ServerPlayer(w.level);
        w.level.m_7967_(other);
        assertFalse(other.interactOn(spirit, InteractionHand.MAIN_HAND));
        assertFalse(spirit.m_213877_());
        // The refused use spawned no second spirit.
        assertEquals(1, all(w.level, SwordSpiritEntity.class).size());

        // The client cancels the click but summons nothing.
        assertSneakingClientUseSpawnsNothing(enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_SPIRIT, 1), SwordSpiritEntity.class);
    }

    /** A sneaking client's use of the held stack is cancelled, keeps the stack and spawns no entity of the type. */
    private void assertSneakingClientUseSpawnsNothing(ItemStack held, Class<? extends Entity> type) {
        LocalPlayer local = w.client();
        local.m_20260_(true);
        local.setItemSlot(EquipmentSlot.MAINHAND, held);
        // true here means the click was cancelled; the count check and the empty client level show
        // nothing was used or spawned.
        assertTrue(local.useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, held.getCount());
        assertTrue(all(local.m_9236_(), type).isEmpty());
    }

    /** Holds the use key on the client for the given ticks, then releases it. */
    private static void chargeAndRelease(int ticks) {
        Minecraft mc = Minecraft.m_91087_();
        // Pressing counts one click on the key; it stays down for the given number of client
        // ticks.
        mc.f_91066_.f_92095_.setDown(true);
        for (int i = 0; i < ticks; i++) mc.tick();
        mc.f_91066_.f_92095_.setDown(false);
        // One more tick after the release, so the key is seen up.
        mc.tick();
    }

    @Test
    void swordWaveChargedOnTheClientHurtsEachEntityItPassesOnce() {
        ItemStack sword = enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_WAVE, 1);
        // Each side holds its own copy: the client's drives the charge, and the server's is the
        // one whose damage is checked.
        w.client().setItemSlot(EquipmentSlot.MAINHAND, sword.m_41777_());
        w.player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        Zombie near = w.spawn(EntityType.f_20501_, 0, 0, 4);
        Zombie far = w.spawn(EntityType.f_20501_, 0, 0, 7);
        chargeAndRelease(15);
        assertTrue(all(w.level, SwordWaveEntity.class).isEmpty()); // the work waits for the server's tick
        w.tick(10);
        // Each zombie loses 2 + 8 * 0.5 = 6 once, though the wave passes both.
        assertEquals(20 - (2 + 8 * 0.5f), near.m_21223_());
        assertEquals(20 - (2 + 8 * 0.5f), far.m_21223_());
        // The whole wave costs the sword a single point of durability.
        assertEquals(1, sword.m_41773_());
        assertTrue(w.player.m_36335_().m_41519_(Items.DIAMOND_SWORD));
    }

    @Test
    void swordWaveIsRefusedWhileCoolingDownAndNeedsTheEnchantment() {
        LocalPlayer local = w.client();
        local.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        ItemStack sword = enchanted(Items.DIAMOND_SWORD, ModEnchantments.SWORD_WAVE, 1);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        chargeAndRelease(10);
        w.tick(1);
        // The client held a plain sword, so nothing happened and the enchanted server sword is
        // undamaged.
        assertEquals(0, sword.m_41773_());

        local.setItemSlot(EquipmentSlot.MAINHAND, sword.m_41777_());
        chargeAndRelease(10);
        w.tick(1);
        // With an enchanted copy on the client the charge works and costs 1.
        assertEquals(1, sword.m_41773_());
        w.tick(50);
        chargeAndRelease(10);
        w.tick(1);
        // 50 ticks later the sword is still cooling down, so the third charge does nothing.
        assertEquals(1, sword.m_41773_());
    }

    @Test
    void phantomTridentSendsAPhantomThatStrikesTheFirstLivingEntity() {
        ItemStack trident = enchanted(Items.f_42713_, ModEnchantments.PHANTOM, 1);
        w.player.setItemSlot(EquipmentSlot.MAINHAND, trident);
        // The player's Attributes.f_22281_ base is set to 9, the amount the phantom's strike is
        // expected to take.
        w.player.m_21051_(Attributes.f_22281_).m_22100_(9);
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 7);
        assertTrue(w.player.useItem(InteractionHand.MAIN_HAND));
        // Unlike the shield and the sword, the trident stays in hand and isn't used up.
        assertSame(trident, w.player.m_21205_());
        assertEquals(1, trident.getCount());
        PhantomEntity phantom = all(w.level, PhantomEntity.class).get(0);
        assertSame(w.player, phantom.m_19749_());
        w.tick(5);
        // Within 5 ticks the phantom reaches the zombie 7 blocks ahead, takes 9 from it and is
        // removed.
        assertEquals(20 - 9, zombie.m_21223_());
        assertTrue(phantom.m_213877_());
    }

    @Test
    void phantomNeedsTheEnchantedTridentAndTheServer() {
        w.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
        assertFalse(w.player.useItem(InteractionHand.MAIN_HAND));
        w.player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.BOW, ModEnchantments.PHANTOM, 1));
        // A plain trident and a bow with Phantom are both refused.
        assertFalse(w.player.useItem(InteractionHand.MAIN_HAND));
        assertTrue(all(w.level, PhantomEntity.class).isEmpty());

        LocalPlayer local = w.client();
        local.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.f_42713_, ModEnchantments.PHANTOM, 1));
        assertTrue(local.useItem(InteractionHand.MAIN_HAND));
        // The client's use succeeds, but no phantom appears in the client level.
        assertTrue(all(local.m_9236_(), PhantomEntity.class).isEmpty());
    }

    @Test
    void windGustMovesTenTicksPullingAndHurtingEverySecondTick() {
        Zombie zombie = w.spawn(EntityType.f_20501_, 0, 0, 4);
        // The gust starts at z = 2 heading toward z = 4, where the zombie stands.
        WindGustEntity gust = new WindGustEntity(w.level, new Vec3(0, 0, 2), new Vec3(0, 0, 4));
        w.level.m_7967_(gust);
        w.tick(1);
        // After one tick the zombie's z velocity is negative, pointing back toward the gust's
        // start, but it isn't hurt yet.
        assertTrue(zombie.m_20184_().f_82481_ < 0);
        assertEquals(20, zombie.m_21223_());
        w.tick(9);
        assertEquals(6.0, gust.m_20189_());
        // After ten ticks the gust is at z = 6 and the zombie has lost 5 in all.
        assertEquals(20 - 5, zombie.m_21223_());
        w.tick(1);
        // The eleventh tick removes the gust with no further hit.
        assertTrue(gust.m_213877_());
        assertEquals(20 - 5, zombie.m_21223_());
    }
}
