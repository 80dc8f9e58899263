// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** Entities, block states by position, light, time; sounds, particles and explosions are recorded. */
public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<ParticleOptions> particles = new CopyOnWriteArrayList<>();
    public final List<Vec3> particlePositions = new CopyOnWriteArrayList<>();
    public final List<SoundEvent> sounds = new CopyOnWriteArrayList<>();
    public final List<Explosion> explosions = new CopyOnWriteArrayList<>();
    protected final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private int light = 15;
    protected long gameTime;

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
    public FeatureFlagSet m_246046_() { return FeatureFlagSet.ALL; }
    public void setLight(int light) { this.light = light; }
    public GameRules m_46469_() { return gameRules; }
    /**
     * One light level covers every position here; Minecraft reads it from each position's block
     * and sky light.
     */
    public int m_46803_(BlockPos pos) { return light; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Always stores and returns true, ignoring flags; Minecraft returns false for an unchanged
     * state and updates neighbours.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) { return addEntity(entity, false); }

    /** Host: adds a new entity, or one read from a saved chunk, unless an EntityJoinLevelEvent listener cancels it. */
    public boolean addEntity(Entity entity, boolean loadedFromDisk) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    @Nullable
    public Entity m_6815_(int id) {
        return getEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    public List<Player> players() { return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true); }

    @Nullable
    public Player m_46003_(UUID uuid) {
        return players().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    @Nullable
    public Player m_45924_(double x, double y, double z, double maxDistance, boolean creativeOnly) {
        Vec3 at = new Vec3(x, y, z);
        // The boolean is ignored here; Minecraft skips spectators, and creative players too when
        // it is true.
        return players().stream().filter(p -> maxDistance < 0 || p.m_20182_().m_82554_(at) <= maxDistance)
                .min(Comparator.comparingDouble(p -> p.m_20182_().m_82554_(at))).orElse(null);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
        particlePositions.add(new Vec3(x, y, z));
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /** Hurts living entities within twice the radius but its source, more the nearer they are; blocks stay as they are. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, new Vec3(x, y, z), radius, interaction);
        explosions.add(explosion);
        double reach = radius * 2.0;
        for (LivingEntity e : m_6443_(LivingEntity.class, new AABB(x, y, z, x, y, z).m_82400_(reach), e -> e != source)) {
            // There is no exposure factor or knockback here, so blocks in between never shield,
            // unlike Minecraft.
            double impact = 1.0 - e.m_20182_().m_82554_(explosion.center()) / reach;
            if (impact > 0) e.m_6469_(e.m_269291_().explosion(source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
        return explosion;
    }

    /** The first solid block along the segment, else a miss at its end. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 delta = context.to().m_82546_(context.from());
        // Samples about ten points per block of length rather than Minecraft's exact block walk,
        // so a hit can lie up to 0.1 inside the block.
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 10));
        for (int i = 0; i <= steps; i++) {
            Vec3 at = context.from().m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.containing(at);
            if (m_8055_(pos).m_60734_().isSolid()) return new BlockHitResult(at, false);
        }
        return new BlockHitResult(context.to(), true);
    }

    /** Ticks every entity still in the level, then drops the removed ones. */
    /** Ticks every entity, with PlayerTickEvent START before and END after for its players. */
    protected void tickEntities() {
        // All START events come before any entity ticks and all END ones after, whereas Forge
        // posts them around each player's own tick.
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_213877_()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        }
        for (Entity e : entities) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        for (Entity e : entities) {
            if (e instanceof Player p) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
