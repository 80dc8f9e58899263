// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Fills stacks of the same item first, then empty slots; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack.m_41619_()) return stack;
        for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) stack = inventory.insertItem(i, stack, simulate);
        }
        for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
            if (inventory.getStackInSlot(i).m_41619_()) stack = inventory.insertItem(i, stack, simulate);
        }
        return stack;
    }
}
