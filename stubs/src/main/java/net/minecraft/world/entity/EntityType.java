// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<ZombieVillager> f_20530_ = vanilla("zombie_villager", ZombieVillager::new, 0.6f, 1.95f);
    public static final EntityType<ZombieHorse> f_20502_ = vanilla("zombie_horse", ZombieHorse::new, 1.4f, 1.6f);
    /**
     * Husk and drowned are plain Zombie objects here; Minecraft gives each its own subclass.
     */
    public static final EntityType<Zombie> f_20458_ = vanilla("husk", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<Zombie> f_20562_ = vanilla("drowned", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<Zoglin> f_20500_ = vanilla("zoglin", Zoglin::new, 1.4f, 1.4f);
    public static final EntityType<ZombifiedPiglin> f_20531_ = vanilla("zombified_piglin", ZombifiedPiglin::new, 0.6f, 1.95f);
    /**
     * The wither, ender dragon, skeletons, creeper and spider all share plain Monster here; in
     * Minecraft each has its own class.
     */
    public static final EntityType<Monster> f_20564_ = vanilla("wither", Monster::new, 0.9f, 3.5f);
    public static final EntityType<Monster> f_20565_ = vanilla("ender_dragon", Monster::new, 16.0f, 8.0f);
    public static final EntityType<Villager> VILLAGER = vanilla("villager", Villager::new, 0.6f, 1.95f);
    public static final EntityType<Horse> HORSE = vanilla("horse", Horse::new, 1.4f, 1.6f);
    public static final EntityType<Hoglin> HOGLIN = vanilla("hoglin", Hoglin::new, 1.4f, 1.4f);
    public static final EntityType<Piglin> PIGLIN = vanilla("piglin", Piglin::new, 0.6f, 1.95f);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = vanilla("piglin_brute", PiglinBrute::new, 0.6f, 1.95f);
    public static final EntityType<Monster> SKELETON = vanilla("skeleton", Monster::new, 0.6f, 1.99f);
    public static final EntityType<Monster> WITHER_SKELETON = vanilla("wither_skeleton", Monster::new, 0.7f, 2.4f);
    public static final EntityType<Monster> CREEPER = vanilla("creeper", Monster::new, 0.6f, 1.7f);
    public static final EntityType<Monster> SPIDER = vanilla("spider", Monster::new, 1.4f, 0.9f);
    /**
     * PLAYER has no factory, so m_20615_ on it throws NullPointerException; Minecraft's create
     * returns null for players.
     */
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6f, 1.8f);
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Arrow::new, 0.5f, 0.5f);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, 0.25f, 0.25f);

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, float w, float h) {
        EntityType<T> type = new EntityType<>(factory, w, h);
        ((ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation(id), type);
        return type;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** The category, tracking range, update interval and velocity updates matter to no stand-in behaviour. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
