// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("minecraft:electric_spark");
    public static final SimpleParticleType f_123811_ = new SimpleParticleType("minecraft:entity_effect");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:enchanted_hit");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("minecraft:crit");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("minecraft:cloud");
    public static final SimpleParticleType f_235902_ = new SimpleParticleType("minecraft:sonic_boom");
}
