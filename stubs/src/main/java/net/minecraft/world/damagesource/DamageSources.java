// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * One instance shared by all callers in this stub, whereas Minecraft builds a DamageSources
     * for each level from its registries and hands it out through the level.
     */
    public static final DamageSources INSTANCE = new DamageSources();

    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }
    public DamageSource m_269036_(Entity direct, Entity causing) { return new DamageSource("indirectMagic", direct, causing); }
    public DamageSource m_269285_(Entity direct) { return new DamageSource("sonic_boom", direct, direct); }
    public DamageSource m_269390_(Entity direct, Entity causing) { return new DamageSource("thrown", direct, causing); }
    public DamageSource m_269525_(Entity direct, LivingEntity causing) { return new DamageSource("mob", direct, causing); }
    public DamageSource arrow(Entity arrow, Entity owner) { return new DamageSource("arrow", arrow, owner); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource explosion(Entity source) { return new DamageSource("explosion", source, source); }
    public DamageSource lightningBolt() { return new DamageSource("lightningBolt", null, null); }
    public DamageSource hotFloor() { return new DamageSource("hotFloor", null, null); }
}
