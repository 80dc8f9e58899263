// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Cooldowns counted in ticks of the owner. */
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }

    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public void tick() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
