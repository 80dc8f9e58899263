// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public void tick() {
        gameTime++;
        tickEntities();
    }
}
