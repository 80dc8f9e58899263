// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** Enchantments live in the stack's tag: "Enchantments", or "StoredEnchantments" on a book. */
public class EnchantmentHelper {
    private static String listKey(ItemStack stack) {
        return stack.m_41720_() == Items.f_42690_ ? "StoredEnchantments" : "Enchantments";
    }

    private static Map<Enchantment, Integer> read(ItemStack stack, String key) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return out;
        for (Tag t : tag.getList(key)) {
            CompoundTag e = (CompoundTag) t;
            Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(e.getString("id")));
            // Levels are taken as stored; Minecraft clamps each one to 0 through 255.
            if (ench != null) out.put(ench, e.m_128451_("lvl"));
        }
        return out;
    }

    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        return read(stack, "Enchantments").getOrDefault(enchantment, 0);
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return read(stack, listKey(stack)); }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((ench, level) -> {
            CompoundTag e = new CompoundTag();
            e.putString("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(ench)));
            e.m_128405_("lvl", level);
            list.add(e);
        });
        // An empty map still stores an empty list here, where Minecraft removes the Enchantments
        // key instead.
        stack.m_41784_().m_128365_(listKey(stack), list);
    }

    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0;
        for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) bonus += e.getKey().getDamageBonus(e.getValue(), type);
        return bonus;
    }

    /** The attacker's main-hand enchantments react to a hit. */
    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker == null) return;
        // Minecraft also runs the enchantments of every equipped item, not only the main hand.
        m_44831_(attacker.m_21205_()).forEach((ench, level) -> ench.m_7677_(attacker, target, level));
    }
}
