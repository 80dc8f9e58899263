// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.flag;

/** The stand-in enables every feature. */
public class FeatureFlagSet {
    public static final FeatureFlagSet ALL = new FeatureFlagSet();
}
