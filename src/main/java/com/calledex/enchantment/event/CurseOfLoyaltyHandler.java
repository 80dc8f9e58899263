package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.Iterator;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class CurseOfLoyaltyHandler {

    /**
     * A stack counts as cursed only when it is non-empty and its curse of loyalty level is at
     * least 1. Every handler below uses this one test.
     */
    private static boolean hasCurse(ItemStack stack) {
        return !stack.m_41619_() && stack.getEnchantmentLevel(ModEnchantments.CURSE_OF_LOYALTY.get()) > 0;
    }

    // 拦截丢弃（Q 键）
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        // The stack is put back into the player's main inventory and the toss cancelled, so the
        // thrown entity never enters the world. What does not fit is thrown as usual.
        Player player = event.getPlayer();
        ItemStack stack = event.getEntity().m_32055_();
        if (hasCurse(stack)) {
            PlayerMainInvWrapper inv = new PlayerMainInvWrapper(player.m_150109_());
            ItemStack remaining = ItemHandlerHelper.insertItemStacked(inv, stack, false);
            event.getEntity().m_32045_(remaining);
            event.setCanceled(remaining.m_41619_());
        }
    }

    // 拦截死亡掉落
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Only player deaths are handled. The iterator's remove() drops the entry from the drop
        // list while looping without a concurrent modification error.
        if (event.getEntity() instanceof Player player) {
            Iterator<ItemEntity> it = event.getDrops().iterator();
            while (it.hasNext()) {
                ItemEntity drop = it.next();
                if (hasCurse(drop.m_32055_())) {
                    it.remove();
                    PlayerMainInvWrapper inv = new PlayerMainInvWrapper(player.m_150109_());
                    ItemHandlerHelper.insertItemStacked(inv, drop.m_32055_(), false);
                }
            }
        }
    }

    // 拦截实体生成
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // This catches cursed stacks that enter the world by any route the other handlers miss.
        // The spawn is cancelled only when the whole stack went to a player.
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            ItemStack stack = itemEntity.m_32055_();
            if (!hasCurse(stack)) return;

            // 找到最近的玩家（10 格内）
            Player nearest = event.getLevel().m_45924_(
                    itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), 10.0, false);
            // With no player within 10 blocks, the item spawns as usual; so does what does not fit.
            if (nearest != null) {
                PlayerMainInvWrapper inv = new PlayerMainInvWrapper(nearest.m_150109_());
                ItemStack remaining = ItemHandlerHelper.insertItemStacked(inv, stack, false);
                itemEntity.m_32045_(remaining);
                event.setCanceled(remaining.m_41619_());
            }
        }
    }

    // 重生：死亡时放回背包的诅咒物品随玩家带到重生后的新玩家
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // With keepInventory the whole inventory is carried over already.
        if (!event.isWasDeath() || event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        PlayerMainInvWrapper old = new PlayerMainInvWrapper(event.getOriginal().m_150109_());
        for (int i = 0; i < old.getSlots(); i++) {
            if (hasCurse(old.getStackInSlot(i))) {
                ItemHandlerHelper.insertItemStacked(new PlayerMainInvWrapper(event.getEntity().m_150109_()), old.getStackInSlot(i), false);
            }
        }
    }
    // 拦截箱子、炼药锅等界面关闭
    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {
        Player player = event.getEntity();
        AbstractContainerMenu container = event.getContainer();

        // Every slot of the menu is scanned, including the player's own slots.
        for (int i = 0; i < container.f_38839_.size(); i++) {
            Slot slot = container.m_38853_(i);
            ItemStack stack = slot.m_7993_();
            // Slots backed by the player's Inventory are skipped, so only stacks in the other
            // container are moved.
            if (hasCurse(stack) && !(slot.f_40218_ instanceof Inventory)) {
                // 放回玩家背包
                ItemStack remaining = ItemHandlerHelper.insertItemStacked(
                        new PlayerMainInvWrapper(player.m_150109_()), stack, false);
                // Whatever did not fit in the player's inventory is written back into the slot, so
                // it stays in the container.
                slot.m_5852_(remaining);
            }
        }
    }
}
