package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.PhantomEntity;
import com.calledex.enchantment.init.ModEnchantments;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-click with a Phantom trident sends a phantom of it along the look direction; the trident
 * stays in hand.
 */
@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class PhantomHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();

        if (itemStack.m_41720_() != Items.f_42713_) {
            return;
        }

        int level = itemStack.getEnchantmentLevel(ModEnchantments.PHANTOM.get());
        if (level <= 0) {
            return;
        }

        // Only the server spawns the phantom, with the player's attack damage as its base damage.
        if (!player.m_9236_().f_46443_) {
            PhantomEntity phantom = new PhantomEntity(player.m_9236_(), player, itemStack,
                    (float) player.m_21133_(Attributes.f_22281_));
            player.m_9236_().m_7967_(phantom);
        }

        // Cancelled on both sides, so the trident is not charged for a throw and stays in hand.
        event.setCanceled(true);
    }
}
