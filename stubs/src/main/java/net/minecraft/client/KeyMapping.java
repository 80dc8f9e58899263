// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.client;

/** A key with its down state and the clicks not yet consumed. */
public class KeyMapping {
    private boolean down;
    private int clickCount;

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void setDown(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
    }
}
