// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    private final GuiGraphics guiGraphics;

    /**
     * Carries only the graphics, without Forge's window and partial tick.
     */
    public RenderGuiEvent(GuiGraphics guiGraphics) {
        this.guiGraphics = guiGraphics;
    }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Pre extends RenderGuiEvent {
        public Pre(GuiGraphics guiGraphics) { super(guiGraphics); }
    }
}
