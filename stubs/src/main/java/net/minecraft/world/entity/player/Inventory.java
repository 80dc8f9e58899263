// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

/** 36 main slots, 4 armor slots (feet, legs, chest, head) and the offhand. */
public class Inventory implements Container {
    public final List<ItemStack> items = filled(36);
    public final List<ItemStack> f_35975_ = filled(4);
    public final List<ItemStack> f_35976_ = filled(1);
    public int selected;

    private static List<ItemStack> filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
        return Arrays.asList(stacks);
    }

    public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }

    /** Puts the stack into the main slots, merging first; the stack shrinks by what went in. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.getCount();
        stack.setCount(ItemHandlerHelper.insertItemStacked(new PlayerMainInvWrapper(this), stack, false).getCount());
        return stack.getCount() < before;
    }

    @Override
    public int getContainerSize() { return items.size(); }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
