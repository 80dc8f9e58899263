// Stand-in for the host; not Minecraft or Forge code.
package standin;

import java.util.Collection;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** Prints what the loaded mods registered. */
public class StartReport {
    public static void print(Collection<String> modIds) {
        for (String modId : modIds) {
            System.out.println("Mod " + modId);
            section("Enchantments", ForgeRegistries.ENCHANTMENTS, modId);
            section("Effects", ForgeRegistries.MOB_EFFECTS, modId);
            section("Entity types", ForgeRegistries.ENTITY_TYPES, modId);
            section("Creative tabs", ForgeRegistries.CREATIVE_MODE_TABS, modId);
            for (Map.Entry<ResourceLocation, CreativeModeTab> tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues().stream()
                    .map(t -> Map.entry(ForgeRegistries.CREATIVE_MODE_TABS.getKey(t), t)).filter(e -> e.getKey().namespace().equals(modId)).toList()) {
                CreativeModeTab t = tab.getValue();
                System.out.println("  tab " + tab.getKey() + " \"" + t.getDisplayName().getString() + "\", icon " + t.getIconItem()
                        + ", " + t.getDisplayItems().size() + " items:");
                for (ItemStack stack : t.getDisplayItems()) {
                    EnchantmentHelper.m_44831_(stack).forEach((e, level) ->
                            System.out.println("    " + stack.m_41720_() + ": " + ForgeRegistries.ENCHANTMENTS.getKey(e) + " " + level));
                }
            }
        }
        System.out.println("Renderers (" + EntityRenderers.RENDERERS.size() + "):");
        EntityRenderers.RENDERERS.forEach((type, r) -> System.out.println("  " + type + " -> " + r.getClass().getName()));
        EntityRenderers.SKINS.forEach((skin, r) -> System.out.println("Layers on skin " + skin + ": "
                + r.getLayers().stream().map(l -> l.getClass().getName()).toList()));
        NetworkRegistry.CHANNELS.forEach(c -> c.getMessageIds().forEach((id, type) ->
                System.out.println("Message " + c.getName() + " #" + id + ": " + type.getName())));
    }

    private static void section(String title, Object registry, String modId) {
        var entries = ((ForgeRegistry<?>) registry).getEntries().entrySet().stream().filter(e -> e.getKey().namespace().equals(modId)).toList();
        System.out.println(title + " (" + entries.size() + "):");
        entries.forEach(e -> System.out.println("  " + e.getKey() + " -> " + e.getValue().getClass().getName()));
    }
}
