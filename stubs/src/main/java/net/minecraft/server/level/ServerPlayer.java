// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /**
     * Host: respawn after death. A new player with the same UUID takes this one's place; with
     * keepInventory it gets this one's inventory. Then PlayerEvent.Clone fires.
     */
    public ServerPlayer respawn() {
        ServerPlayer again = new ServerPlayer((ServerLevel) m_9236_());
        again.setUUID(m_20148_());
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            Inventory from = m_150109_(), to = again.m_150109_();
            for (int i = 0; i < from.items.size(); i++) to.items.set(i, from.items.get(i));
            for (int i = 0; i < from.f_35975_.size(); i++) to.f_35975_.set(i, from.f_35975_.get(i));
            to.f_35976_.set(0, from.f_35976_.get(0));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(again, this, true));
        m_146870_();
        m_9236_().m_7967_(again);
        return again;
    }
}
