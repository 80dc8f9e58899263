// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Hoglin extends net.minecraft.world.entity.Mob {
    public Hoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }
}
