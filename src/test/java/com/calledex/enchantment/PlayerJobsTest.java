/*
 * Drives the mod's per-player behaviour through a TestWorld: LIGHTNESS gliding started by a client
 * jump key and its durability timer, LAVA_WALKER hardening and timed restoring of blocks,
 * PHOTOSYNTHESIS feeding, RICE_SHADOW_STROLL keeping farmland, CURSE_OF_LOYALTY bringing stacks
 * back, and CORPSE_TOXIN_INJECT storing charges and converting mobs. Each test gets its own world
 * w and server player p, and some build extra worlds for isolated cases. Game time passes only
 * through tick calls, so the tick counts in the assertions are exact; only the toxin conversion
 * also waits on real time.
 */
package com.calledex.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import com.calledex.enchantment.init.ModEnchantments;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class PlayerJobsTest {
    /**
     * JUnit creates a new instance for each test method by default, so every test starts with a
     * fresh world and player.
     */
    private final TestWorld w = new TestWorld();
    private final ServerPlayer p = w.player;

    /** Both sides wear a Lightness chestplate, in mid-air 0.5 above the block floor. */
    private static LocalPlayer wearLightness(TestWorld w) {
        LocalPlayer client = w.client();
        client.setItemSlot(EquipmentSlot.CHEST, TestWorld.enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.LIGHTNESS, 1));
        w.player.setItemSlot(EquipmentSlot.CHEST, TestWorld.enchanted(Items.DIAMOND_CHESTPLATE, ModEnchantments.LIGHTNESS, 1));
        // Only the server player is moved; the client keeps the position w.client() gave it.
        w.player.m_6034_(0, 70.5, 0);
        return client;
    }

    /** Presses and releases jump on the client; the packet's work runs on the server's next tick. */
    private static void jump(TestWorld w) {
        KeyMapping key = Minecraft.m_91087_().f_91066_.f_92089_;
        Minecraft.m_91087_().setKey(key, true);
        Minecraft.m_91087_().setKey(key, false);
        // The single tick lets the server run the packet's work; the tick counts in later tests
        // include it.
        w.tick(1);
    }

    @Test
    void lightnessJumpGlidesWearsTheChestplateBoostsWithARocketAndStopsOnLanding() {
        wearLightness(w);
        jump(w);
        // One server tick after the jump, the player must already report m_21255_.
        assertTrue(p.m_21255_());
        w.tick(39);
        // Durability drops one point per 20 gliding ticks: the jump's own tick plus 39 makes 40
        // ticks, hence 2.
        assertEquals(2, p.m_6844_(EquipmentSlot.CHEST).m_41773_());

        ItemStack rockets = new ItemStack(Items.f_42688_, 2);
        p.setItemSlot(EquipmentSlot.MAINHAND, rockets);
        p.m_20334_(0, -0.2, 0);
        // Motion is set to (0, -0.2, 0) first, so the assertions show the boost leaving x and y as
        // they were and setting z to 1.5, while using up one of the two items.
        assertTrue(p.useItem(InteractionHand.MAIN_HAND));
        Vec3 motion = p.m_20184_();
        assertEquals(0, motion.f_82479_, 1e-9);
        assertEquals(-0.2, motion.f_82480_, 1e-9);
        assertEquals(1.5, motion.f_82481_, 1e-9);
        assertEquals(1, rockets.getCount());

        // Landing plus one tick ends the glide.
        p.setOnGround(true);
        w.tick(1);
        assertFalse(p.m_21255_());
    }

    @Test
    void lightnessNeedsEveryConditionOnBothSidesAndOnlyBoostsAGlider() {
        // Each breaker removes one gliding condition; every breaker runs once on the client and
        // once on the server, each time in a fresh TestWorld, so the eight cases cannot affect
        // each other, and the failure message names the side and the breaker's index.
        List<Consumer<Player>> breakers = List.of(
                pl -> pl.setOnGround(true),
                pl -> pl.setInWater(true),
                pl -> pl.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0)),
                pl -> pl.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE)));
        for (Consumer<Player> breaker : breakers) {
            for (boolean clientSide : new boolean[] {true, false}) {
                TestWorld t = new TestWorld();
                LocalPlayer client = wearLightness(t);
                breaker.accept(clientSide ? client : t.player);
                jump(t);
                assertFalse(t.player.m_21255_(), "client side " + clientSide + ", case " + breakers.indexOf(breaker));
            }
        }

        wearLightness(w);
        // At 0.3 above the floor instead of 0.5, the same jump must not start a glide.
        p.m_6034_(0, 70.3, 0);
        jump(w);
        assertFalse(p.m_21255_());

        ItemStack rockets = new ItemStack(Items.f_42688_, 2);
        p.setItemSlot(EquipmentSlot.MAINHAND, rockets);
        // While not gliding, use fails and motion still equals Vec3.f_82478_; after m_36320_ in
        // creative mode, use succeeds and both items are kept.
        assertFalse(p.useItem(InteractionHand.MAIN_HAND));
        assertEquals(Vec3.f_82478_, p.m_20184_());
        p.m_36320_();
        p.setCreative(true);
        assertTrue(p.useItem(InteractionHand.MAIN_HAND));
        assertEquals(2, rockets.getCount());
    }

    @Test
    void lightnessLandingRestartsTheDurabilityTimer() {
        LocalPlayer client = wearLightness(w);
        jump(w);
        // The jump's tick plus 14 makes 15 gliding ticks, fewer than 20, so no damage yet; the
        // landing tick that follows must reset the count.
        w.tick(14);
        p.setOnGround(true);
        w.tick(1);
        p.setOnGround(false);
        jump(w);
        // After the second jump there are 1 + 18 = 19 ticks, still 0 damage; the 20th tick gives
        // 1, which only holds if the earlier 15 ticks were discarded.
        w.tick(18);
        ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
        assertEquals(0, chest.m_41773_());
        w.tick(1);
        assertEquals(1, chest.m_41773_());

        // The client gliding too, its ticks of the same player leave the server's timer alone.
        client.m_36320_();
        for (int i = 0; i < 20; i++) {
            Minecraft.m_91087_().tick();
            w.tick(1);
        }
        // Twenty more server ticks add exactly one point, from 1 to 2, even though the client
        // ticked its player the same number of times.
        assertEquals(2, chest.m_41773_());
    }

    private static Block block(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    /**
     * Puts LAVA_WALKER boots on, sets f_49991_ at the given position with flag 3, and stands the
     * player centred on top of that block, one above it.
     */
    private static void bootsOverLava(Player player, BlockPos lava) {
        player.setItemSlot(EquipmentSlot.FEET, TestWorld.enchanted(Items.DIAMOND_BOOTS, ModEnchantments.LAVA_WALKER, 1));
        player.m_9236_().m_7731_(lava, Blocks.f_49991_.m_49966_(), 3);
        player.m_6034_(lava.x() + 0.5, lava.y() + 1, lava.z() + 0.5);
    }

    @Test
    void lavaWalkerHardensLavaUnderfootFor600TicksAndIgnoresHotFloor() {
        BlockPos lava = new BlockPos(0, 64, 0);
        bootsOverLava(p, lava);
        w.tick(1);
        // One tick with the player on top turns the block into f_50450_.
        assertEquals(Blocks.f_50450_, block(w.level, lava));
        p.m_6034_(5.5, 65, 0.5);
        // The player is moved five blocks away so it cannot renew the block; the block holds
        // through 599 ticks and reverts on the 600th, counted from the tick it hardened.
        w.tick(599);
        assertEquals(Blocks.f_50450_, block(w.level, lava));
        w.tick(1);
        assertEquals(Blocks.f_49991_, block(w.level, lava));

        // With the boots on, hot floor damage is refused and health stays at 20.
        assertFalse(p.m_6469_(p.m_269291_().hotFloor(), 2));
        assertEquals(20, p.m_21223_());
    }

    @Test
    void lavaWalkerNeedsTheBootsSparesOnlyHotFloorAndTimesEachBlockInItsOwnLevel() {
        BlockPos lava = new BlockPos(0, 64, 0);
        bootsOverLava(p, lava);
        // Plain boots replace the enchanted ones before any tick, so the block stays as it was and
        // hot floor damage lands.
        p.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
        w.tick(1);
        assertEquals(Blocks.f_49991_, block(w.level, lava));
        assertTrue(p.m_6469_(p.m_269291_().hotFloor(), 2));
        p.setItemSlot(EquipmentSlot.FEET, TestWorld.enchanted(Items.DIAMOND_BOOTS, ModEnchantments.LAVA_WALKER, 1));
        assertTrue(p.m_6469_(p.m_269291_().m_269425_(), 2));
        // Only hot floor damage is spared: the m_269425_ hit lands despite the boots, and 20 - 2 -
        // 2 leaves 16.
        assertEquals(16, p.m_21223_());

        // A second level on the same server: its block counts down on its own ticks only.
        p.m_6034_(5.5, 65, 0.5);
        ServerLevel other = new ServerLevel(w.server);
        ServerPlayer walker = new ServerPlayer(other);
        other.m_7967_(walker);
        BlockPos there = new BlockPos(9, 64, 9);
        bootsOverLava(walker, there);
        w.tick(1);
        // The walker is lifted away after the first tick so it cannot renew the block; the 599 + 1
        // ticks of w.tick match the first test, so ticking the server also advances the other
        // level.
        walker.m_6034_(0.5, 80, 0.5);
        w.tick(599);
        assertEquals(Blocks.f_50450_, block(other, there));
        w.tick(1);
        assertEquals(Blocks.f_49991_, block(other, there));
        // The same position in the main level stays AIR, so the hardened block existed only in the
        // level where the walker stood.
        assertEquals(Blocks.AIR, block(w.level, there));
    }

    @Test
    void photosynthesisFeedsAHungryPlayerInTheLightOncePer100Ticks() {
        p.setItemSlot(EquipmentSlot.HEAD, TestWorld.enchanted(Items.DIAMOND_HELMET, ModEnchantments.PHOTOSYNTHESIS, 1));
        p.m_36324_().setFoodLevel(10);
        // Feeding fires on the 100th tick and then again 100 ticks later; at 10 food each feed
        // adds exactly one point.
        w.tick(99);
        assertEquals(10, p.m_36324_().m_38702_());
        w.tick(1);
        assertEquals(11, p.m_36324_().m_38702_());
        w.tick(99);
        assertEquals(11, p.m_36324_().m_38702_());
        w.tick(1);
        assertEquals(12, p.m_36324_().m_38702_());
    }

    @Test
    void photosynthesisNeedsLightAboveSevenAndTheEnchantmentAndRestartsForARespawnedPlayer() {
        p.setItemSlot(EquipmentSlot.HEAD, TestWorld.enchanted(Items.DIAMOND_HELMET, ModEnchantments.PHOTOSYNTHESIS, 1));
        p.m_36324_().setFoodLevel(10);
        w.level.setLight(7);
        // At light 7, 100 ticks pass without food; raising the light to 8 feeds on the very next
        // tick, so the tick count keeps running in the dark and the feed happens on the first tick
        // that is bright enough.
        w.tick(100);
        assertEquals(10, p.m_36324_().m_38702_());
        w.level.setLight(8);
        w.tick(1);
        assertEquals(11, p.m_36324_().m_38702_());
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND_HELMET));
        // Without the enchantment, 200 ticks bring no food.
        w.tick(200);
        assertEquals(11, p.m_36324_().m_38702_());

        // Respawned: a new player with the same UUID counts ticks from 0 again.
        p.m_146870_();
        ServerPlayer again = new ServerPlayer(w.level);
        // The new player reuses the old UUID after the old one is removed with m_146870_, and it
        // is fed on its first tick.
        again.setUUID(p.m_20148_());
        w.level.m_7967_(again);
        again.setItemSlot(EquipmentSlot.HEAD, TestWorld.enchanted(Items.DIAMOND_HELMET, ModEnchantments.PHOTOSYNTHESIS, 1));
        again.m_36324_().setFoodLevel(10);
        w.tick(1);
        assertEquals(11, again.m_36324_().m_38702_());
    }

    /**
     * Puts farmland at (0, 64, 0) in w.level, stands the entity on it with the given boots and
     * calls fallOn; returns true when the farmland has become DIRT, and it always looks in
     * w.level, so entity must belong to that level.
     */
    private boolean trampled(LivingEntity entity, ItemStack boots) {
        BlockPos soil = new BlockPos(0, 64, 0);
        w.level.m_7731_(soil, Blocks.FARMLAND.m_49966_(), 3);
        entity.setItemSlot(EquipmentSlot.FEET, boots);
        entity.m_6034_(0.5, 65, 0.5);
        entity.fallOn();
        return block(w.level, soil) == Blocks.DIRT;
    }

    private static ItemStack strollBoots() {
        return TestWorld.enchanted(Items.DIAMOND_BOOTS, ModEnchantments.RICE_SHADOW_STROLL, 1);
    }

    @Test
    void riceShadowStrollKeepsFarmlandUnderAPlayersFeet() {
        assertFalse(trampled(p, strollBoots()));
    }

    @Test
    void riceShadowStrollCoversOnlyPlayersWithTheEnchantment() {
        assertTrue(trampled(p, new ItemStack(Items.DIAMOND_BOOTS)));
        // An f_20501_ mob wearing the same boots still turns the farmland to dirt, so the
        // protection applies only to players.
        assertTrue(trampled(w.spawn(EntityType.f_20501_, 0, 0, 0), strollBoots()));
    }

    private static ItemStack cursed() {
        return TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.CURSE_OF_LOYALTY, 1);
    }

    private static boolean isCursed(ItemStack stack) {
        return stack.getEnchantmentLevel(ModEnchantments.CURSE_OF_LOYALTY.get()) > 0;
    }

    /**
     * Counts cursed stacks in the player's main inventory list only.
     */
    private static long cursedIn(Player player) {
        return player.m_150109_().items.stream().filter(PlayerJobsTest::isCursed).count();
    }

    private static boolean itemsOnGround(Level level) {
        return level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity);
    }

    @Test
    void curseOfLoyaltyStacksComeBackWhenTossedOrLeftInAChest() {
        // m_36176_ with a cursed stack must return null, put the stack in slot 0 and leave no
        // ItemEntity in the level.
        assertNull(p.m_36176_(cursed(), false));
        assertTrue(isCursed(p.m_150109_().items.get(0)));
        assertFalse(itemsOnGround(w.level));

        p.m_150109_().items.set(5, cursed());
        SimpleContainer chest = new SimpleContainer(2);
        chest.setItem(0, cursed());
        chest.setItem(1, new ItemStack(Items.DIAMOND_SWORD));
        // Slots 0 and 5 are taken, so closing the chest moves its cursed stack into slot 1, leaves
        // the plain sword in the chest, and makes three cursed stacks in the inventory.
        p.closeContainer(new ChestMenu(chest, p.m_150109_()));
        assertTrue(chest.getItem(0).m_41619_());
        assertEquals(Items.DIAMOND_SWORD, chest.getItem(1).m_41720_());
        assertTrue(isCursed(p.m_150109_().items.get(1)));
        assertTrue(isCursed(p.m_150109_().items.get(5)));
        assertEquals(3, cursedIn(p));
    }

    @Test
    void curseOfLoyaltyKeepsDeathDropsRecallsNearbyItemsAndLeavesWhatDoesNotFit() {
        p.m_150109_().items.set(3, cursed());
        p.m_150109_().items.set(4, new ItemStack(Items.DIAMOND_SWORD));
        // A hit of 100 leaves the cursed stack in the inventory, while exactly one ItemEntity, the
        // plain sword, ends up on the ground; after respawn the cursed stack count is 1.
        p.m_6469_(p.m_269291_().m_269425_(), 100);
        assertEquals(1, cursedIn(p));
        assertEquals(1, w.level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
        assertEquals(1, cursedIn(p.respawn()));
        // With keepInventory the host carries the inventory over, and the curse adds no copy.
        TestWorld k = new TestWorld();
        k.level.m_46469_().set(GameRules.f_46133_, true);
        k.player.m_150109_().items.set(3, cursed());
        k.player.m_6469_(k.player.m_269291_().m_269425_(), 100);
        assertEquals(1, cursedIn(k.player.respawn()));

        TestWorld t = new TestWorld();
        // A cursed ItemEntity at x 9 is refused by the level and lands in the player's inventory,
        // while one at x 11 is added and stays; a plain sword at x 9 is added like any other
        // entity.
        assertFalse(t.level.m_7967_(new ItemEntity(t.level, 9, 0, 0, cursed())));
        assertEquals(1, cursedIn(t.player));
        assertTrue(t.level.m_7967_(new ItemEntity(t.level, 11, 0, 0, cursed())));
        assertEquals(1, cursedIn(t.player));
        assertTrue(t.level.m_7967_(new ItemEntity(t.level, 9, 0, 0, new ItemStack(Items.DIAMOND_SWORD))));

        // Slot 0 already holds the recalled stack, so filling slots 1 to 35 leaves the inventory
        // with no free slot.
        for (int i = 1; i < 36; i++) t.player.m_150109_().items.set(i, new ItemStack(Items.DIAMOND_SWORD));
        SimpleContainer chest = new SimpleContainer(1);
        chest.setItem(0, cursed());
        t.player.closeContainer(new ChestMenu(chest, t.player.m_150109_()));
        assertTrue(isCursed(chest.getItem(0)));
        // With no room, a tossed or recalled cursed item stays on the ground.
        t.player.m_36176_(cursed(), false);
        assertTrue(t.level.m_7967_(new ItemEntity(t.level, 9, 0, 0, cursed())));
        // Three cursed item entities: the one left at x 11, the tossed stack and the one recalled
        // at x 9.
        assertEquals(3, t.level.getEntities().stream().filter(e -> e instanceof ItemEntity i && isCursed(i.m_32055_())).count());
    }

    private static int toxin(ItemStack stack) {
        // Reads the stored charge count as an int under this key in the stack's m_41784_ tag.
        return stack.m_41784_().m_128451_("CorpseToxinCount");
    }

    private static ItemStack needle() {
        return TestWorld.enchanted(Items.DIAMOND_SWORD, ModEnchantments.CORPSE_TOXIN_INJECT, 1);
    }

    @Test
    void corpseToxinStoresAtMostFiveFromZombieKindsAndSpendsNoneWithoutATarget() {
        ItemStack needle = needle();
        p.setItemSlot(EquipmentSlot.OFFHAND, needle);
        Villager villager = w.spawn(EntityType.VILLAGER, 1, 0, 0);
        // With no charge stored, using the needle on a villager fails and leaves its health and
        // effect unchanged.
        assertFalse(p.interactOn(villager, InteractionHand.OFF_HAND));
        assertEquals(20, villager.m_21223_());
        assertFalse(villager.m_21023_(MobEffects.f_19613_));

        // Seven hits on seven zombie kinds each deal 1 damage and apply the effect, yet the count
        // stops at 5, the cap.
        for (EntityType<? extends Mob> type : List.of(EntityType.f_20501_, EntityType.f_20530_, EntityType.f_20502_,
                EntityType.f_20458_, EntityType.f_20562_, EntityType.f_20500_, EntityType.f_20531_)) {
            Mob zombie = w.spawn(type, 1, 0, 0);
            assertTrue(p.interactOn(zombie, InteractionHand.OFF_HAND), type.toString());
            assertEquals(19, zombie.m_21223_());
            assertTrue(zombie.m_21023_(MobEffects.f_19613_));
        }
        assertEquals(5, toxin(needle));

        // A skeleton is refused even with a full needle, and so is the villager when the main
        // hand, which holds no needle, is used; neither spends a charge.
        assertFalse(p.interactOn(w.spawn(EntityType.SKELETON, 1, 0, 0), InteractionHand.OFF_HAND));
        assertFalse(p.interactOn(villager, InteractionHand.MAIN_HAND));
        assertEquals(5, toxin(needle));
        assertEquals(20, villager.m_21223_());
    }

    @Test
    void corpseToxinTurnsVillagerKindsIntoTheirZombiesThirtySecondsLater() throws InterruptedException {
        ItemStack needle = needle();
        p.setItemSlot(EquipmentSlot.MAINHAND, needle);
        Mob zombie = w.spawn(EntityType.f_20501_, 1, 0, 0);
        // Five hits on one zombie fill the needle to its cap of five, exactly enough for the five
        // targets below.
        for (int i = 0; i < 5; i++) p.interactOn(zombie, InteractionHand.MAIN_HAND);

        Villager villager = w.spawn(EntityType.VILLAGER, 1, 0, 0);
        VillagerData data = new VillagerData("desert", "farmer", 3);
        villager.setVillagerData(data);
        villager.setVillagerXp(42);
        Horse horse = w.spawn(EntityType.HORSE, 1, 0, 0);
        horse.m_30651_(true);
        horse.m_30586_(p.m_20148_());
        List<Mob> targets = List.of(villager, horse, w.spawn(EntityType.HOGLIN, 1, 0, 0),
                w.spawn(EntityType.PIGLIN, 1, 0, 0), w.spawn(EntityType.PIGLIN_BRUTE, 1, 0, 0));
        long start = System.nanoTime();
        for (Mob target : targets) {
            // Each injection spends one charge, deals 1 damage and applies both effects, so five
            // targets bring the count from 5 to 0.
            assertTrue(p.interactOn(target, InteractionHand.MAIN_HAND));
            assertEquals(19, target.m_21223_());
            assertTrue(target.m_21023_(MobEffects.f_19613_) && target.m_21023_(MobEffects.f_19597_));
        }
        assertEquals(0, toxin(needle));

        // Sleeps until about 29 seconds after the first injection and ticks once there; the second
        // sleep pushes past 30 seconds with no tick in between.
        Thread.sleep(29_000 - (System.nanoTime() - start) / 1_000_000);
        w.tick(1);
        Thread.sleep(1_500);
        // Nothing converts before the 30 seconds, nor after them until the server's next tick.
        assertTrue(targets.stream().allMatch(Mob::m_6084_));
        w.tick(1);
        // The charging zombie is filtered out; the assertion expects the converted mobs in target
        // order and relies on the level's entity list keeping that order.
        List<Mob> zombies = w.level.getEntities().stream().filter(e -> e instanceof Mob m && m != zombie)
                .map(e -> (Mob) e).toList();
        assertEquals(List.of(ZombieVillager.class, ZombieHorse.class, Zoglin.class, ZombifiedPiglin.class, ZombifiedPiglin.class),
                zombies.stream().map(Object::getClass).toList());
        // Every converted mob except the zombie villager keeps the 19 health of its target.
        assertTrue(zombies.stream().skip(1).allMatch(z -> z.m_21223_() == 19));
        ZombieVillager zv = (ZombieVillager) zombies.get(0);
        // The zombie villager keeps the villager's data and its 42 xp.
        assertEquals(data, zv.getVillagerData());
        assertEquals(42, zv.getVillagerXp());
        ZombieHorse zh = (ZombieHorse) zombies.get(1);
        // The zombie horse keeps the m_30614_ state set with m_30651_(true) and the owner UUID
        // given through m_30586_.
        assertTrue(zh.m_30614_());
        assertEquals(p.m_20148_(), zh.m_21805_());
    }
}
