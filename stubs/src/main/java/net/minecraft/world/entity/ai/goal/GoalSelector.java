// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {}

    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * Ticks all goals; Minecraft ticks only running ones.
     */
    public void tick() { goals.forEach(e -> e.goal.tick()); }
}
