// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
