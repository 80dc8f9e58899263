/*
 * Builds a one-player world for the tests: a server, its server level and a server player added to
 * it, with Loader.load() run first. tick drives only the server. client() points the shared
 * Minecraft singleton at the same server and at a new client level, so client-side checks run
 * through Minecraft's own tick.
 */
package com.calledex.enchantment;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import standin.Loader;

/** A small world on the stand-in host, with the mod loaded through the loader. */
public class TestWorld {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server);
    public final ServerPlayer player;

    public TestWorld() {
        // Runs before the player is created and added, so whatever the loader sets up is in place
        // when the player joins.
        Loader.load();
        player = new ServerPlayer(level);
        level.m_7967_(player);
    }

    /** The integrated client: a local player with the server player's UUID, in a client level. */
    public LocalPlayer client() {
        Minecraft mc = Minecraft.m_91087_();
        mc.setIntegratedServer(server);
        // Each call replaces the client level and local player on the singleton, so those from an
        // earlier call are dropped.
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        // The shared UUID ties this client player to the server player.
        mc.f_91074_.setUUID(player.m_20148_());
        mc.f_91073_.m_7967_(mc.f_91074_);
        return mc.f_91074_;
    }

    public static ItemStack enchanted(Item item, RegistryObject<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        // The new stack carries only this one enchantment at the given level.
        EnchantmentHelper.m_44865_(Map.of(enchantment.get(), level), stack);
        return stack;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        return spawn(type, level, x, y, z);
    }

    public static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
