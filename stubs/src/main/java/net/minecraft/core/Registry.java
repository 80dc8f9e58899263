// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.core;

/** Marker for a registry's element type in registry keys. */
public interface Registry<T> {
}
