// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class FarmlandTrampleEvent extends BlockEvent {
        private final Entity entity;

        public FarmlandTrampleEvent(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
    }
}
