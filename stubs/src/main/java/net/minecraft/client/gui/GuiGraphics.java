// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Records each fill and blends it into an image of the screen. */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) {}

    public final List<Fill> fills = new ArrayList<>();
    private final BufferedImage image;

    public GuiGraphics(int width, int height) { this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public BufferedImage getImage() { return image; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }
}
