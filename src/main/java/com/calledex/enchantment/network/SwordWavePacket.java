/*
 * Server handler for a charged sword-wave attack. It clamps the client's charge to 0..1, checks
 * the sender's cooldown and held sword, charges one durability, and spawns a SwordWaveEntity whose
 * range, width, damage and sound pitch grow linearly with charge.
 */
package com.calledex.enchantment.network;

import com.calledex.enchantment.entity.SwordWaveEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.network.NetworkEvent;

public class SwordWavePacket {
    private final float chargeProgress;
    private static final int COOLDOWN_TICKS = 100;
    /**
     * Shared by all senders and keyed by UUID. It holds the game time of each player's last
     * accepted wave.
     */
    private static final Map<UUID, Long> cooldownMap = new HashMap<>();

    public SwordWavePacket(float chargeProgress) {
        this.chargeProgress = chargeProgress;
    }

    public SwordWavePacket(FriendlyByteBuf buf) {
        float value = buf.readFloat();
        // The client value is never used raw. NaN becomes 0 and 1.7 becomes 1, so the scaling
        // below stays within its ranges.
        this.chargeProgress = Float.isNaN(value) ? 0.0f : Math.max(0.0f, Math.min(1.0f, value));
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(chargeProgress);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            var sender = ctx.get().getSender();
            if (sender == null) return;

            // 服务端冷却时间检查
            long currentTime = sender.m_9236_().m_46467_();
            Long lastUse = cooldownMap.get(sender.m_20148_());
            // Rejects a repeat within 100 ticks of the last accepted wave, whatever the item
            // cooldown says.
            if (lastUse != null && currentTime - lastUse < COOLDOWN_TICKS) {
                return;
            }

            // 检查玩家是否持有剑
            ItemStack sword = sender.m_21205_();
            if (sword.m_41619_() || !(sword.m_41720_() instanceof SwordItem)) {
                return;
            }

            // 物品仍在冷却中则跳过
            if (sender.m_36335_().m_41519_(sword.m_41720_())) {
                return;
            }

            // 消耗耐久并设置冷却
            sword.m_41622_(1, sender, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            sender.m_36335_().m_41524_(sword.m_41720_(), COOLDOWN_TICKS);
            cooldownMap.put(sender.m_20148_(), currentTime);

            // 计算伤害、距离、宽度
            float maxDistance = 10.0f + chargeProgress * 90.0f;
            float maxWidth = 1.5f + chargeProgress * 1.5f;
            float damage = 2.0f + chargeProgress * 8.0f;

            SwordWaveEntity wave = new SwordWaveEntity(
                    sender.m_9236_(),
                    sender,
                    maxDistance,
                    maxWidth,
                    damage
            );
            sender.m_9236_().m_7967_(wave);

            // 播放音效，音调随蓄力升高
            float pitch = 0.8f + chargeProgress * 0.7f;
            sender.m_9236_().m_6263_(null, sender.m_20185_(), sender.m_20186_(), sender.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, pitch);
        });
        ctx.get().setPacketHandled(true);
    }
}
