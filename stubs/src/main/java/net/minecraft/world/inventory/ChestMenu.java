// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** A container's slots, then the player's 36 main slots. */
public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(Container container, Inventory playerInventory) {
        for (int i = 0; i < container.getContainerSize(); i++) addSlot(new Slot(container, i));
        for (int i = 0; i < playerInventory.getContainerSize(); i++) addSlot(new Slot(playerInventory, i));
    }
}
