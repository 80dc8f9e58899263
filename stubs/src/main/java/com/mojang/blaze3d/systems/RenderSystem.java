// Stand-in for the host; not Minecraft or Forge code.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() {}
    public static boolean isBlendEnabled() { return blend; }
}
