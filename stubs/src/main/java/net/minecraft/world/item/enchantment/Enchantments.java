// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Enchantments {
    public static final Enchantment f_44974_ = register("frost_walker", EnchantmentCategory.ARMOR_FEET, 2);
    public static final Enchantment f_44986_ = register("unbreaking", EnchantmentCategory.BREAKABLE, 3);
    public static final Enchantment f_44988_ = register("power", EnchantmentCategory.BOW, 5);
    /**
     * Multishot and piercing are CROSSBOW in Minecraft but BOW here.
     */
    public static final Enchantment f_44959_ = register("multishot", EnchantmentCategory.BOW, 1);
    public static final Enchantment f_44961_ = register("piercing", EnchantmentCategory.BOW, 4);

    private static Enchantment register(String id, EnchantmentCategory category, int maxLevel) {
        // All entries here are COMMON, main-hand only, with base costs, unlike Minecraft.
        Enchantment e = new Enchantment(Enchantment.Rarity.COMMON, category, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {
            @Override
            public int m_6586_() { return maxLevel; }
        };
        return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).register(new ResourceLocation(id), e);
    }
}
