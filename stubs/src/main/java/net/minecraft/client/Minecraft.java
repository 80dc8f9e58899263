// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client: local player and level, options, window, item renderer, and the integrated server. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    private final Window window = new Window(427, 240);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private MinecraftServer integratedServer;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public MinecraftServer getIntegratedServer() { return integratedServer; }
    public void setIntegratedServer(MinecraftServer server) { this.integratedServer = server; }

    /** A key goes down or up; a press fires InputEvent.Key. */
    public void setKey(KeyMapping key, boolean down) {
        key.setDown(down);
        if (down) MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
