// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** A message arriving on the server from the integrated client. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        /** The work runs on the server's next tick. */
        public void enqueueWork(Runnable work) { sender.m_20194_().execute(work); }

        public void setPacketHandled(boolean handled) {}
    }
}
