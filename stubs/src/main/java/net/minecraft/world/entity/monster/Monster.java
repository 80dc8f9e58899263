// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Monster extends net.minecraft.world.entity.Mob {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
