// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12018_ = new SoundEvent("minecraft:entity.item.break");
    public static final SoundEvent f_12019_ = new SoundEvent("minecraft:entity.item.pickup");
    public static final SoundEvent f_12089_ = new SoundEvent("minecraft:entity.lightning_bolt.impact");
    public static final SoundEvent f_12317_ = new SoundEvent("minecraft:entity.player.attack.sweep");
    public static final SoundEvent f_12346_ = new SoundEvent("minecraft:item.shield.block");
    public static final SoundEvent f_215771_ = new SoundEvent("minecraft:entity.warden.sonic_boom");
}
