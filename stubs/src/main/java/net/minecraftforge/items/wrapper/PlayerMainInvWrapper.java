// Stand-in for the host; not Minecraft or Forge code.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/** The player's 36 main slots. */
public class PlayerMainInvWrapper implements IItemHandler {
    private final Inventory inventory;

    public PlayerMainInvWrapper(Inventory inventory) { this.inventory = inventory; }

    @Override
    public int getSlots() { return inventory.items.size(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inventory.items.get(slot); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return stack;
        ItemStack here = inventory.items.get(slot);
        int limit = stack.m_41720_().getMaxStackSize();
        if (here.m_41619_()) {
            int moved = Math.min(limit, stack.getCount());
            if (!simulate) {
                ItemStack placed = stack.m_41777_();
                placed.setCount(moved);
                inventory.items.set(slot, placed);
            }
            return remainder(stack, moved);
        }
        boolean same = here.m_41720_() == stack.m_41720_() && !stack.isDamageableItem()
                && String.valueOf(here.m_41783_()).equals(String.valueOf(stack.m_41783_()));
        if (!same) return stack;
        int moved = Math.min(limit - here.getCount(), stack.getCount());
        if (moved <= 0) return stack;
        // Unlike Forge's wrapper, no change notice goes to the inventory after an insert.
        if (!simulate) here.setCount(here.getCount() + moved);
        return remainder(stack, moved);
    }

    private static ItemStack remainder(ItemStack stack, int moved) {
        if (moved >= stack.getCount()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.setCount(stack.getCount() - moved);
        return rest;
    }
}
