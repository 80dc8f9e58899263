package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class ConductiveHandler {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Conductive hops");
        thread.setDaemon(true); // never keeps the game from exiting
        return thread;
    });
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = player.m_21205_();
        
        int level = weapon.getEnchantmentLevel(ModEnchantments.CONDUCTIVE.get());
        if (level <= 0) return;
        
        if (event.getTarget() instanceof LivingEntity originalTarget) {
            // 获取玩家攻击力
            float baseDamage = (float) player.m_21051_(Attributes.f_22281_).m_22135_();
            
            // 获取服务器实例
            MinecraftServer server = player.m_20194_();
            if (server == null) return;
            
            // 开始导电链
            int[] count = {0};
            // count limits the depth of each path, not the total number of strikes. Each hop can
            // branch to up to 3 targets, and every branch later gets its own counter.
            scheduleConduct(server, player, originalTarget, baseDamage, count, 5); // 初始跳跃计数为0
        }
    }
    
    private static void scheduleConduct(MinecraftServer server, Player player, 
                                      LivingEntity source, float baseDamage, 
                                      int[] count, int maxCount) {
        if (count[0] >= maxCount) return;
        
        // 5格范围查找目标（立方体范围）
        AABB aabb = source.m_20191_().m_82400_(5.0D);
        // Candidates are any living entity within 5 blocks of the source's box except the player
        // and the source itself. This includes entities that were already hit.
        List<LivingEntity> candidates = source.m_9236_().m_6443_(
            LivingEntity.class, 
            aabb, 
            e -> e != player && e != source && e.m_6084_()
        );
        
        if (candidates.isEmpty()) return;
        
        // 随机选择1-3个目标
        int numTargets = 1 + random.nextInt(3); // 1-3个
        Collections.shuffle(candidates);
        List<LivingEntity> targets = candidates.subList(0, Math.min(numTargets, candidates.size()));
        
        // 对每个目标造成伤害并生成像素化闪电
        for (LivingEntity target : targets) {
            // count rises for each target in this loop, so a call entered at count 4 strikes only
            // one target.
            if (count[0] >= maxCount) break;
            
            // 计算指数衰减伤害 (每次衰减一半)
            float damage = (float) (baseDamage * Math.pow(0.5, count[0] + 1));
            
            // 在服务器主线程执行伤害
            server.execute(() -> {
                // Damage runs later on the server thread, so the target is checked again for being
                // alive.
                if (target.m_6084_()) {
                    target.m_6469_(target.m_269291_().m_269075_(player), damage);
                }
            });
            
            // 在服务端生成像素化闪电效果
            if (!player.m_9236_().f_46443_) {
                // This cast relies on the check above passing.
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                Vec3 start = source.m_20182_().m_82520_(0, source.m_20206_() / 2, 0);
                Vec3 end = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
                
                // 生成具有3D方向性的像素化闪电
                generateLightningParticles(serverLevel, start, end, 5, 0.6);
                
                // 播放闪电音效
                serverLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12089_, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
            
            // 增加跳跃计数
            count[0]++;
            
            // 在0.2秒（200毫秒）后处理下一个目标
            int finalCount = count[0];
            // The next hop starts from this target 200 ms later, on the server thread, with a copy
            // of the count, so sibling branches do not share progress.
            scheduler.schedule(() -> server.execute(() -> {
                scheduleConduct(server, player, target, baseDamage, new int[]{finalCount}, maxCount);
            }), 200, TimeUnit.MILLISECONDS);
        }
    }
    
    /**
     * 生成像素化闪电效果（带3D方向性）
     * @param level 服务器世界
     * @param start 起点位置
     * @param end 终点位置
     * @param segments 分段数量
     * @param displacement 偏移量（控制闪电曲折程度）
     */
    private static void generateLightningParticles(ServerLevel level, Vec3 start, Vec3 end, int segments, double displacement) {
        List<Vec3> points = new ArrayList<>();
        points.add(start);
        
        // 递归生成中点偏移
        subdivide(points, start, end, segments, displacement);
        
        points.add(end); // 精确添加终点
        
        // 在两点间生成粒子
        for (int i = 0; i < points.size() - 1; i++) {
            Vec3 p1 = points.get(i);
            Vec3 p2 = points.get(i + 1);
            
            // 计算两点间距离
            double distance = p1.m_82554_(p2);
            // Six samples per block: a 2.5-block segment gives 15 steps and 16 points, counting
            // both ends. A segment shorter than a sixth of a block still takes one step.
            int steps = Math.max(1, (int)(distance * 6)); // 每格生成6个粒子（密集效果）
            
            // 在两点间插值生成粒子
            for (int step = 0; step <= steps; step++) {
                double t = (double) step / steps;
                double x = p1.f_82479_ * (1 - t) + p2.f_82479_ * t;
                double y = p1.f_82480_ * (1 - t) + p2.f_82480_ * t;
                double z = p1.f_82481_ * (1 - t) + p2.f_82481_ * t;
                
                // 生成像素化闪电粒子
                level.m_8767_(
                    ParticleTypes.f_175830_,
                    x, y, z,
                    2,  // 每个点生成2个粒子（增加密度）
                    0.0, 0.0, 0.0,
                    0.0
                );
            }
        }
    }
    
    /**
     * 递归细分闪电路径
     */
    private static void subdivide(List<Vec3> points, Vec3 p1, Vec3 p2, int segments, double displacement) {
        // segments is the remaining depth. Each call adds one point between its two recursions, so
        // the points stay in path order, and depth n adds 2^n - 1 points.
        if (segments <= 0) return;
        
        // 计算中点
        Vec3 mid = p1.m_82549_(p2).m_82490_(0.5);
        
        // 计算方向垂直向量
        Vec3 dir = p2.m_82546_(p1).m_82541_();
        Vec3 perpendicular;
        if (Math.abs(dir.f_82479_) < 0.5 && Math.abs(dir.f_82481_) < 0.5) {
            perpendicular = new Vec3(1, 0, 0);
        } else {
            perpendicular = new Vec3(-dir.f_82481_, 0, dir.f_82479_).m_82541_();
        }
        
        // 3D方向偏移
        double offsetX = (random.nextDouble() - 0.5) * displacement * 2.0;
        // Vertical jitter is three quarters of horizontal jitter. With displacement 0.6, vertical
        // spans ±0.45 and horizontal spans ±0.6.
        double offsetY = (random.nextDouble() - 0.5) * displacement * 1.5; // Y轴偏移较小
        double offsetZ = (random.nextDouble() - 0.5) * displacement * 2.0;
        Vec3 offset = new Vec3(offsetX, offsetY, offsetZ);
        
        Vec3 displaced = mid.m_82549_(offset);
        
        // 递归细分
        subdivide(points, p1, displaced, segments - 1, displacement * 0.6);
        // 添加到路径
        points.add(displaced);
        // Jitter shrinks by 0.6 per level: 0.6, 0.36, 0.216 and so on.
        subdivide(points, displaced, p2, segments - 1, displacement * 0.6);
    }
}
