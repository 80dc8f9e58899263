// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.resources;

/** A registry's name; the stand-in keys each registry by it. */
public record ResourceKey<T>(ResourceLocation location) {
}
