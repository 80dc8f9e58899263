// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
