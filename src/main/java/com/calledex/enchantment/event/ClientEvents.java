/*
 * Tracks a client-side charge that the local player builds by holding a key while the main-hand
 * item carries the sword-wave enchantment, and reports it when the key is let go. onClientTick
 * moves the player's UUID through three maps. Pressing starts a charge and records the start tick,
 * holding spawns particles every 10 ticks, and releasing sends a SwordWavePacket with the progress
 * and clears the maps. getChargeProgress and isPlayerCharging only read those maps, so they report
 * a charge only between a press and its release or cancellation.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.SalFishEnchantmentMod;
import com.calledex.enchantment.init.ModEnchantments;
import com.calledex.enchantment.network.SwordWavePacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment", value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Ticks to a full charge: progress is elapsed ticks divided by this, so 15 ticks gives 0.5 and
     * 30 or more gives 1.0.
     */
    public static final int MAX_CHARGE_TICKS = 30;
    /**
     * Floor on the duration sent to the server, so a press released after 1 tick still reports
     * 2/30, about 0.067.
     */
    private static final int MIN_CHARGE_TICKS = 2; // 最小蓄力时间（0.1秒）
    /**
     * The three maps share one key set: entries are put together when a charge starts and removed
     * together when it ends.
     */
    private static final Map<UUID, Integer> chargeStartTick = new HashMap<>();
    private static final Map<UUID, Boolean> isCharging = new HashMap<>();
    private static final Map<UUID, Integer> lastParticleTick = new HashMap<>();
    
    // 获取当前蓄力进度 (0.0-1.0)
    public static float getChargeProgress(UUID uuid) {
        if (!isCharging.getOrDefault(uuid, false)) return 0;
        Integer start = chargeStartTick.get(uuid);
        if (start == null) return 0;
        int currentTick = Minecraft.m_91087_().f_91074_.f_19797_;
        return Math.min(1.0f, (float)(currentTick - start) / MAX_CHARGE_TICKS);
    }
    
    // 是否正在蓄力
    public static boolean isPlayerCharging(UUID uuid) {
        return isCharging.getOrDefault(uuid, false);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The handler acts once per client tick, in the start phase only.
        if (event.phase == TickEvent.Phase.END) return;
        
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        
        ItemStack mainHand = player.m_21205_();
        boolean hasEnchant = mainHand.getEnchantmentLevel(ModEnchantments.SWORD_WAVE.get()) > 0;
        boolean keyDown = Minecraft.m_91087_().f_91066_.f_92095_.m_90857_();
        UUID uuid = player.m_20148_();
        
        boolean isOnCooldown = player.m_36335_().m_41519_(mainHand.m_41720_());
        // A charge starts only on the first tick the key is seen down with no charge running;
        // later held ticks fall to the third branch.
        if (hasEnchant && keyDown && 
            !isCharging.getOrDefault(uuid, false) &&
            !isOnCooldown) {
            isCharging.put(uuid, true);
            chargeStartTick.put(uuid, player.f_19797_);
            lastParticleTick.put(uuid, player.f_19797_); // 初始化粒子计时
            player.m_20260_(true);
        }
        else if (isCharging.getOrDefault(uuid, false) && !keyDown) {
            // A missing start tick falls back to 0. The duration is raised to at least
            // MIN_CHARGE_TICKS and the ratio is capped at 1.0, so 45 ticks gives 1.0.
            int start = chargeStartTick.getOrDefault(uuid, 0);
            int duration = player.f_19797_ - start;
            float progress = Math.min(1.0f, Math.max(duration, MIN_CHARGE_TICKS) / (float)MAX_CHARGE_TICKS);
            
            // 发送网络包到服务器
            player.m_6674_(InteractionHand.MAIN_HAND);
            // The progress travels in the packet, and the local state is cleared right after so a
            // new charge can begin on the next press.
            SalFishEnchantmentMod.CHANNEL.sendToServer(new SwordWavePacket(progress));
            
            isCharging.remove(uuid);
            chargeStartTick.remove(uuid);
            lastParticleTick.remove(uuid);
            player.m_20260_(false);
        }
        else if (isCharging.getOrDefault(uuid, false) && keyDown) {
            // 检查冷却：如果物品进入冷却，停止蓄力和粒子生成
            if (isOnCooldown) {
                // A charge dropped for cooldown sends no packet.
                isCharging.remove(uuid);
                chargeStartTick.remove(uuid);
                lastParticleTick.remove(uuid);
                player.m_20260_(false);
                return;
            }
            
            int currentTick = player.f_19797_;
            // The start tick is also stored as the last particle tick, so the first burst comes 10
            // ticks after the press.
            int lastTick = lastParticleTick.getOrDefault(uuid, currentTick);
            
            // 每10tick（0.5秒）生成一次粒子
            if (currentTick - lastTick >= 10) {
                // 粒子数量：2-3个
                int particleCount = 2 + player.m_217043_().m_188503_(2);
                
                // 剑尖位置计算
                Vec3 handPos = player.m_20182_().m_82520_(0, player.m_20192_() - 0.2, 0);
                Vec3 lookVec = player.m_20154_();
                // The target point lies 0.8 blocks ahead of handPos along the look vector, and
                // every particle is aimed at it.
                Vec3 swordTip = handPos.m_82549_(lookVec.m_82490_(0.8));
                
                for (int i = 0; i < particleCount; i++) {
                    // 随机位置（手部周围）
                    double radius = 0.5;
                    // Each offset maps a draw in 0 to 1 onto -0.5 to 0.5 blocks, so particles
                    // start within a 1-block cube around handPos.
                    double xOff = (player.m_217043_().m_188500_() - 0.5) * radius * 2;
                    double yOff = (player.m_217043_().m_188500_() - 0.5) * radius * 2;
                    double zOff = (player.m_217043_().m_188500_() - 0.5) * radius * 2;
                    
                    Vec3 spawnPos = handPos.m_82520_(xOff, yOff, zOff);
                    
                    // 计算向量方向
                    Vec3 dir = swordTip.m_82546_(spawnPos).m_82541_();
                    double speed = 0.1;
                    // The normalised direction scaled by 0.1 gives every particle the same speed,
                    // whatever its distance to the tip.
                    Vec3 motion = dir.m_82490_(speed);
                    
                    // 生成小粒子
                    player.m_9236_().m_7106_(
                        ParticleTypes.f_123810_,
                        spawnPos.f_82479_, 
                        spawnPos.f_82480_, 
                        spawnPos.f_82481_,
                        motion.f_82479_, 
                        motion.f_82480_, 
                        motion.f_82481_
                    );
                }
                // The mark moves only after a burst, which keeps bursts 10 ticks apart.
                lastParticleTick.put(uuid, currentTick);
            }
        }
    }
    
}
