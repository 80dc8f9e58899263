/*
 * Gives a chance of an extra head drop when a player kills one of four listed mob types using a
 * main-hand item that has the decapitation enchantment. onLivingDeath reads the level, asks
 * getHeadForEntity for the head matching the victim's registry id, and rolls against 6% per level.
 * On success the head is spawned as a new item entity at the victim's position, separate from its
 * normal loot.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class DecapitationHandler {

    /**
     * One generator shared by all kills, created with the default seed.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // 确认是玩家造成的击杀
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            // Only the main-hand item is read. A level of 0 means it lacks the enchantment, and
            // the handler stops.
            int level = EnchantmentHelper.m_44843_(ModEnchantments.DECAPITATION.get(), weapon);
            if (level <= 0) return;

            LivingEntity entity = event.getEntity();

            // 获取可掉落的头部
            ItemStack head = getHeadForEntity(entity);

            if (head == null || head.m_41619_()) {
                return;
            }

            // Level 1 gives 0.06 and level 5 gives 0.30. nextDouble returns a value in [0, 1), so
            // a roll of 0.25 succeeds at level 5 but fails at level 4 (0.24).
            double chance = 0.06 * level;
            if (RANDOM.nextDouble() < chance) {
                entity.m_9236_().m_7967_(new ItemEntity(entity.m_9236_(),
                        entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), head));
            }
        }
    }

    /**
     * Matches the registry key as a string. Any id other than the four mob ids, the player
     * included, gets the empty stack, which the caller treats as no drop.
     */
    private static ItemStack getHeadForEntity(LivingEntity entity) {
        // 实体注册名，例如 minecraft:skeleton
        String id = String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()));
        if (id.equals("minecraft:skeleton")) {
            return new ItemStack(Items.f_42678_);
        }
        if (id.equals("minecraft:wither_skeleton")) {
            return new ItemStack(Items.f_42679_);
        }
        if (id.equals("minecraft:zombie")) {
            return new ItemStack(Items.f_42681_);
        }
        if (id.equals("minecraft:creeper")) {
            return new ItemStack(Items.f_42682_);
        }
        if (id.equals("minecraft:player")) {
            // 可改为PlayerHead，但要加NBT，简单版忽略
            return ItemStack.f_41583_;
        }
        // 其他实体没有头部
        return ItemStack.f_41583_;
    }
}
