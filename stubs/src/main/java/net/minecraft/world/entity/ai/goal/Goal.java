// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract void tick();
}
