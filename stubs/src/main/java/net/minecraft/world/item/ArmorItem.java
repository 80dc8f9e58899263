// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, int maxDamage) {
        super(maxDamage, 1);
        this.slot = slot;
    }

    public EquipmentSlot getSlot() { return slot; }
}
