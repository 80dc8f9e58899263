// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Runs the tasks handed to execute on its next tick, then ticks its levels. */
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<ServerLevel> levels = new CopyOnWriteArrayList<>();

    public void execute(Runnable task) { tasks.add(task); }

    public void addLevel(ServerLevel level) { levels.add(level); }

    public ServerPlayer getPlayer(java.util.UUID uuid) {
        for (ServerLevel level : levels) {
            if (level.m_46003_(uuid) instanceof ServerPlayer p) return p;
        }
        return null;
    }

    public void tick() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
        levels.forEach(ServerLevel::tick);
    }
}
