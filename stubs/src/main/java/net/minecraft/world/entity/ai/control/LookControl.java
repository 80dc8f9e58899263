// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }
}
