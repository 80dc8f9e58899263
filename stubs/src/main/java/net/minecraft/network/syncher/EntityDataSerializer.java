// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
