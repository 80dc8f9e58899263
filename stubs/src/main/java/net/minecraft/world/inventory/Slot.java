// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int index;

    public Slot(Container container, int index) {
        this.f_40218_ = container;
        this.index = index;
    }

    public ItemStack m_7993_() { return f_40218_.getItem(index); }

    /**
     * Minecraft's Slot also calls setChanged after setting.
     */
    public void m_5852_(ItemStack stack) { f_40218_.setItem(index, stack); }
}
