/*
 * Lets a weapon with sword cultivation build up bonus damage while it is held and spend all of it
 * on the next hit. The tick handler grows a CultivationDamage counter in the stack's tag. The
 * attack handler moves that counter into pendingDamage under the target's UUID and clears it. The
 * hurt handler then takes the entry out and adds it to the damage. The stack tag carries the bonus
 * from ticks to the attack, and pendingDamage carries it from the attack to the hurt event.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class SwordCultivationAttackHandler {

    /**
     * Maps a target's UUID to its bonus damage. An entry lasts until that target's next hurt
     * event, and a second attack before then overwrites it.
     */
    private static final Map<UUID, Integer> pendingDamage = new HashMap<>();

    /**
     * Held in the main hand on the server: one point per 60 ticks since CultivationLastTick. A missing
     * mark, or one ahead of the tick count (it restarts after a relog), is set to the current tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        ItemStack weapon = player.m_21205_();
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_
                || weapon.getEnchantmentLevel(ModEnchantments.SWORD_CULTIVATION.get()) <= 0) {
            return;
        }
        CompoundTag tag = weapon.m_41784_();
        // When the mark is missing, the first branch below throws this value away.
        int elapsed = player.f_19797_ - tag.m_128451_("CultivationLastTick");
        if (!tag.m_128441_("CultivationLastTick") || elapsed < 0) {
            tag.m_128356_("CultivationLastTick", player.f_19797_);
        } else if (elapsed >= 60) {
            // Whole 60-tick periods become points and the remainder is kept. Elapsed 150 adds 2
            // points and sets the mark to now minus 30, so the next point comes 30 ticks later.
            tag.m_128405_("CultivationDamage", tag.m_128451_("CultivationDamage") + elapsed / 60);
            tag.m_128356_("CultivationLastTick", player.f_19797_ - elapsed % 60);
        }
    }

    // 在攻击事件中，消耗修炼伤害并记录，用于攻击时追加
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack weapon = player.m_21205_();
        if (weapon.getEnchantmentLevel(ModEnchantments.SWORD_CULTIVATION.get()) <= 0) {
            return;
        }
        CompoundTag tag = weapon.m_41784_();
        int accumulated = tag.m_128451_("CultivationDamage");
        // With nothing to spend, the tag and the mark stay as they are.
        if (accumulated <= 0) {
            return;
        }

        // The bonus is recorded on the server only, where the hurt event fires.
        if (!player.m_9236_().f_46443_) {
            // 记录待追加伤害
            pendingDamage.put(event.getTarget().m_20148_(), accumulated);
            // 消耗武器耐久（物理伤害）
            weapon.m_41622_(accumulated, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        }
        // 清除累计伤害并记录最后攻击时间
        tag.m_128473_("CultivationDamage");
        // Resetting the mark restarts the count, so a new point needs a full 60 ticks after the
        // hit.
        tag.m_128356_("CultivationLastTick", player.f_19797_);
    }

    // 在 LivingHurtEvent 中追加记录的伤害
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        if (pendingDamage.containsKey(uuid)) {
            // The entry is removed rather than just read, so each stored bonus applies to one hurt
            // event only.
            int extra = pendingDamage.remove(uuid);
            event.setAmount(event.getAmount() + extra);
        }
    }

}
