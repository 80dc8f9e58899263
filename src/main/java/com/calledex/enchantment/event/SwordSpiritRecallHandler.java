/*
 * Lets a player recall their own sword spirit by interacting with it. On the server, a target that
 * is a SwordSpiritEntity owned by this exact player is sent back with returnToOwner and the
 * interaction is cancelled.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.entity.SwordSpiritEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class SwordSpiritRecallHandler {

    // 右键点击自己召唤的剑灵，取消右键剑的功能，只触发召回
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        // The client returns here without cancelling.
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (event.getTarget() instanceof SwordSpiritEntity swordSpirit) {
            // This is an identity comparison, so only the owner entity itself triggers a recall.
            // Interactions by anyone else pass through.
            if (swordSpirit.getOwner() == player) {
                swordSpirit.returnToOwner();
                event.setCanceled(true);
            }
        }
    }

}
