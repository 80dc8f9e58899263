// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    public boolean f_19794_;
    public boolean f_19811_;
    public boolean f_19864_;
    /** Hurt cooldown ticks; this host keeps no cooldown, so nothing reads it. */
    public int f_19802_;
    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot;
    private float xRot;
    private RemovalReason removalReason;
    private boolean onGround;
    private boolean inWater;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public SynchedEntityData m_20088_() { return f_19804_; }

    /** Host: what a chunk save writes of the entity: its UUID, position and own data. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // X, Y, Z doubles here; Minecraft writes a Pos list and many more keys, so the tags
        // differ.
        tag.m_128362_("UUID", uuid);
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        m_7380_(tag);
        return tag;
    }

    /** Host: restores what save() wrote, as a chunk load does. */
    public void load(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_7378_(tag);
    }

    public void m_7350_(EntityDataAccessor<?> key) {}

    /**
     * Counts ticks and burns down fire time; unlike Minecraft, fire does no damage.
     */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel s ? s.getServer() : null; }
    public DamageSources m_269291_() { return DamageSources.INSTANCE; }
    public RandomSource m_217043_() { return f_19796_; }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.containing(position); }
    public int m_146904_() { return (int) Math.floor(position.f_82480_); }
    public float m_20192_() { return type.getHeight() * 0.85f; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public float m_20205_() { return type.getWidth(); }
    public float m_20206_() { return type.getHeight(); }
    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB bb) { this.bb = bb; }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        double w = type.getWidth() / 2.0;
        this.bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    /**
     * Moves by the full vector with no collision, unlike Minecraft, which stops the entity at
     * blocks.
     */
    public void m_6478_(MoverType type, Vec3 move) { m_146884_(position.m_82549_(move)); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public double m_20270_(Entity other) { return position.m_82554_(other.position); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean m_20069_() { return inWater; }
    public void setInWater(boolean inWater) { this.inWater = inWater; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }

    /** Whether the block at the eyes holds a fluid of this tag. */
    public boolean m_204029_(TagKey<Fluid> tag) {
        return level.m_8055_(BlockPos.containing(m_146892_())).m_60734_().getFluid() == tag;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_6783_(double distance) { return true; }
    public boolean m_6000_(double x, double y, double z) { return true; }
    public boolean m_7307_(Entity other) { return false; }
    /**
     * The source is ignored here; in Minecraft a source that bypasses invulnerability still hurts
     * an invulnerable entity.
     */
    public boolean m_6673_(DamageSource source) { return invulnerable; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) return null;
        // No pickup delay or client-side check here, unlike Minecraft, which sets a default delay
        // and spawns nothing on a client.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    /** Lands on the block under the feet: farmland there turns to dirt unless FarmlandTrampleEvent is cancelled. */
    public void fallOn() {
        BlockPos below = m_20183_().m_7495_();
        // Tramples on every landing; in Minecraft farmland turns to dirt only at random, with odds
        // growing with fall distance.
        if (level.m_8055_(below).m_60734_() != Blocks.FARMLAND) return;
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(this))) level.m_7731_(below, Blocks.DIRT.m_49966_(), 3);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always uses the NEUTRAL source and has no silent check; Minecraft uses the entity's own
        // source and plays nothing when it is silent.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + type + " #" + id + " at " + position + "]"; }

    public enum RemovalReason { KILLED, DISCARDED }
}
