// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Items {
    public static final Item AIR = register("air", new Item(0, 64));
    public static final Item f_42690_ = register("enchanted_book", new Item(0, 1));
    public static final Item f_42740_ = register("shield", new Item(336, 1));
    public static final Item f_42713_ = register("trident", new TridentItem(250));
    public static final Item f_42688_ = register("firework_rocket", new Item(0, 64));
    public static final Item f_42678_ = register("skeleton_skull", new Item(0, 64));
    public static final Item f_42679_ = register("wither_skeleton_skull", new Item(0, 64));
    public static final Item f_42681_ = register("zombie_head", new Item(0, 64));
    public static final Item f_42682_ = register("creeper_head", new Item(0, 64));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(1561));
    public static final Item BOW = register("bow", new BowItem(384));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(465));
    public static final Item ARROW = register("arrow", new Item(0, 64));
    public static final Item STICK = register("stick", new Item(0, 64));
    public static final Item DIAMOND_HELMET = register("diamond_helmet", new ArmorItem(EquipmentSlot.HEAD, 363));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(EquipmentSlot.CHEST, 528));
    public static final Item DIAMOND_BOOTS = register("diamond_boots", new ArmorItem(EquipmentSlot.FEET, 429));

    /**
     * Registers through the Forge item registry, whereas Minecraft's own Items register into its
     * built-in item registry.
     */
    private static Item register(String id, Item item) {
        return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(id), item);
    }
}
