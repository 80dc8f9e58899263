// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/**
 * A plain class here but an enum in Minecraft, so there is no values() or ordinal.
 */
public class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR = create("armor", i -> i instanceof ArmorItem);
    public static final EnchantmentCategory ARMOR_FEET = armor("armor_feet", EquipmentSlot.FEET);
    public static final EnchantmentCategory ARMOR_HEAD = armor("armor_head", EquipmentSlot.HEAD);
    public static final EnchantmentCategory ARMOR_CHEST = armor("armor_chest", EquipmentSlot.CHEST);
    public static final EnchantmentCategory WEAPON = create("weapon", i -> i instanceof SwordItem);
    public static final EnchantmentCategory BOW = create("bow", i -> i instanceof BowItem);
    public static final EnchantmentCategory TRIDENT = create("trident", i -> i instanceof TridentItem);
    public static final EnchantmentCategory BREAKABLE = create("breakable", i -> i.getMaxDamage() > 0);
    /**
     * Only damageable items pass here; Minecraft also accepts any item, or block item, that
     * implements Vanishable.
     */
    public static final EnchantmentCategory VANISHABLE = create("vanishable", i -> i.getMaxDamage() > 0);

    private final String name;
    private final Predicate<Item> predicate;

    private EnchantmentCategory(String name, Predicate<Item> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> predicate) {
        return new EnchantmentCategory(name, predicate);
    }

    private static EnchantmentCategory armor(String name, EquipmentSlot slot) {
        return create(name, i -> i instanceof ArmorItem a && a.getSlot() == slot);
    }

    public boolean canEnchant(Item item) { return predicate.test(item); }

    @Override
    public String toString() { return name; }
}
