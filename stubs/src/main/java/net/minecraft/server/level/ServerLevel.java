// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.addLevel(this);
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Minecraft sends these to nearby players and returns how many got them; this stub adds count
     * particles here, ignores speed and returns count.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) m_7106_(particle, x, y, z, dx, dy, dz);
        return count;
    }

    /** One level tick: LevelTickEvent around the entities' ticks. */
    public void tick() {
        gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
