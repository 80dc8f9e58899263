/*
 * An entity with no collision that slides from a start point to start plus a direction over ten
 * ticks. On the server it pulls nearby living entities toward itself, hurts them every second
 * tick, and spawns a shrinking ring of rising particles. Both sides run the movement. Start and
 * end are saved as six doubles, but the lifetime is not, so a reloaded gust runs ten ticks again.
 * A gust with either point missing is removed on its next tick.
 */
package com.calledex.enchantment.entity;

import com.calledex.enchantment.init.ModEntityTypes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WindGustEntity extends Entity {
    
    public WindGustEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true; // 无碰撞体积
    }
    
    // 数据字段
    private int lifeTicks = 10; // 生命周期0.5秒
    /**
     * Both points stay null from the type-only constructor unless saved data fills them.
     */
    private Vec3 startPos;  // 起始位置
    private Vec3 endPos;    // 结束位置
    private int damageTimer = 0; // 伤害间隔计时
    
    // 创建方法
    public WindGustEntity(Level level, Vec3 start, Vec3 direction) {
        super(ModEntityTypes.WIND_GUST.get(), level);
        this.startPos = start;
        this.endPos = start.m_82549_(direction);
        this.m_146884_(start); // 初始位置
        this.f_19794_ = true; // 无碰撞体积
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // 生命周期管理
        if (lifeTicks-- <= 0) {
            this.m_146870_();
            return;
        }
        
        // 在两点间插值
        if (startPos != null && endPos != null) {
            // The first active tick gives 1 - 9/10 = 0.1, and the tenth gives 1.0. So the gust
            // reaches endPos on its last active tick.
            float progress = 1 - (lifeTicks / 10.0f);
            Vec3 currentPos = startPos.m_165921_(endPos, progress);
            this.m_146884_(currentPos);
            
            // 伤害计算
            if (!m_9236_().f_46443_) {
                // The search covers the gust's own bounding box grown by 2.0 in every direction.
                AABB aabb = this.m_20191_().m_82400_(2.0); // 使用自身位置
                List<LivingEntity> entities = m_9236_().m_6443_(
                        LivingEntity.class, aabb,
                        e -> (Entity) e != this && e.m_6084_()
                );
                
                // The pull is a unit vector toward the gust, scaled by 0.3 / (distance + 0.5). At
                // distance 0 that is 0.6, at 1 it is 0.2, and at 2.5 it is 0.1. It is added to the
                // existing motion, so the pull builds up over the gust's ticks.
                for (LivingEntity target : entities) {
                    // 施加风力：把实体拉向风暴中心
                    Vec3 toCenter = this.m_20182_().m_82546_(target.m_20182_()).m_82541_();
                    // 根据距离计算风力大小
                    double distance = target.m_20270_(this);
                    // 距离越远风力越小
                    double strength = 0.3 / (distance + 0.5);
                    // 施加指向风暴中心的力
                    target.m_20256_(
                        target.m_20184_().m_82549_(toCenter.m_82490_(strength))
                    );
                }
                
                // Damage lands on every second tick (ticks 2, 4, 6, 8 and 10), giving five hits of
                // 1.0. It reuses the list from the pull step. Each hit clears the target's hurt
                // cooldown first, which would otherwise swallow the equal hits after the first.
                damageTimer++;
                if (damageTimer >= 2) { // 每2tick应用一次伤害
                    damageTimer = 0;
                    for (LivingEntity target : entities) {
                        target.f_19802_ = 0;
                        target.m_6469_(target.m_269291_().m_269425_(), 1.0f);
                    }
                }
                
                // 服务端粒子生成
                // 为每次tick生成多个粒子
                int particleCount = 10; // 每次tick生成10个粒子
                // Ten particles are spaced 2π/10 apart, and the whole ring turns by 0.5 radians
                // per f_19797_ tick. The radius shrinks from 1.08 on the first tick to 0 on the
                // last. The height rises from 1.15 to 2.5 above the entity.
                for (int i = 0; i < particleCount; i++) {
                    // 计算粒子位置，围绕实体位置均匀分布
                    // 0到2π范围内的角度，确保在XZ平面上360度分布
                    double angle = (this.f_19797_ * 0.5 + i * (Math.PI * 2 / particleCount)) % (Math.PI * 2);
                    
                    // 随着生命周期减少，半径逐渐缩小，营造"聚拢"效果
                    double radius = 1.2 * (1 - progress);
                    
                    // 计算粒子在XZ平面上的偏移
                    double xOffset = Math.cos(angle) * radius;
                    double zOffset = Math.sin(angle) * radius;
                    
                    double yOffset = progress * 1.5 + 1.0; // 从1.0开始随着progress增加
                    
                    // 计算最终粒子位置
                    double x = this.m_20185_() + xOffset;
                    double y = this.m_20186_() + yOffset;
                    double z = this.m_20189_() + zOffset;
                    
                    ((ServerLevel) m_9236_()).m_8767_(
                            ParticleTypes.f_123766_,
                            x, y, z,
                            1, 0, 0, 0, 0
                    );
                }
            }
        } else {
            // 如果起始点或结束点为空，直接销毁
            this.m_146870_();
        }
    }
    
    
    // 必须实现的空方法
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {
        // Only startX is checked, and the other five keys are read as a set along with it.
        if (tag.m_128441_("startX")) {
            double startX = tag.m_128459_("startX");
            double startY = tag.m_128459_("startY");
            double startZ = tag.m_128459_("startZ");
            this.startPos = new Vec3(startX, startY, startZ);
            
            double endX = tag.m_128459_("endX");
            double endY = tag.m_128459_("endY");
            double endZ = tag.m_128459_("endZ");
            this.endPos = new Vec3(endX, endY, endZ);
        }
    }
    @Override protected void m_7380_(CompoundTag tag) {
        // Nothing is written when either point is null, so such a gust still lacks its points
        // after a reload and is removed.
        if (startPos != null && endPos != null) {
            tag.m_128347_("startX", startPos.f_82479_);
            tag.m_128347_("startY", startPos.f_82480_);
            tag.m_128347_("startZ", startPos.f_82481_);
            tag.m_128347_("endX", endPos.f_82479_);
            tag.m_128347_("endY", endPos.f_82480_);
            tag.m_128347_("endZ", endPos.f_82481_);
        }
    }
}
