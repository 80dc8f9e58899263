// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob mob;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_8126_() {}
}
