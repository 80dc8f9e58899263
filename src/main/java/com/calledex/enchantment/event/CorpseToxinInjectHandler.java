/*
 * A right-click with an item carrying the corpse-toxin-inject enchantment draws toxin from
 * zombie-type mobs and spends it to infect villagers, horses, hoglins, piglins and piglin brutes.
 * onRightClickEntity keeps a toxin count in the stack's own tag, capped at MAX_TOXIN. A click on a
 * listed zombie type adds one, and a click on an infectable mob while toxin is stored removes one.
 * Each infection hurts and weakens the target at once and hands a conversion task to convertLater,
 * which waits 30 seconds on the scheduler thread and then runs the task on the server thread. The
 * arm swing plays on every interaction with an enchanted stack, and every handled case cancels the
 * event.
 */
package com.calledex.enchantment.event;

import com.calledex.enchantment.init.ModEnchantments;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "calledex_s_enchantment")
public class CorpseToxinInjectHandler {
    /**
     * The toxin count lives under this key in the stack's tag, so each stack carries its own
     * count.
     */
    private static final String TOXIN_COUNT_KEY = "CorpseToxinCount";
    /**
     * Cap on stored toxin: extracting at 5 still damages and weakens the zombie but leaves the
     * count at 5.
     */
    private static final int MAX_TOXIN = 5;
    /**
     * Times the 30 seconds after injection; the conversion itself is handed to the server thread.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Corpse toxin");
        thread.setDaemon(true); // never keeps the game from exiting
        return thread;
    });

    /** Runs the conversion on the server thread 30 seconds from now; the client converts nothing. */
    private static void convertLater(Player player, Runnable conversion) {
        // Callers write the lowered count before calling here, so the count drops even when there
        // is no server and nothing is scheduled.
        MinecraftServer server = player.m_20194_();
        if (server != null) {
            // The daemon thread only waits out the delay; server.execute then queues the
            // conversion onto the server's own thread, and the entity reference is held until
            // then.
            scheduler.schedule(() -> server.execute(conversion), 30, TimeUnit.SECONDS);
        }
    }

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        // The stack in whichever hand made the interaction is used for both the enchantment check
        // and the toxin count.
        ItemStack stack = player.m_21120_(hand);
        
        // 检查是否有尸毒注射附魔
        if (stack.getEnchantmentLevel(ModEnchantments.CORPSE_TOXIN_INJECT.get()) <= 0) {
            return;
        }
        
        Entity target = event.getTarget();
        // The count is read once here, and each branch writes a new value derived from this
        // snapshot.
        CompoundTag tag = stack.m_41784_();
        int toxinCount = tag.m_128451_(TOXIN_COUNT_KEY);
        
        // 播放手臂动画
        player.m_6674_(hand);
        
        // 僵尸类生物：提取尸毒
        if (target.m_6095_() == EntityType.f_20501_ ||
            target.m_6095_() == EntityType.f_20530_ ||
            target.m_6095_() == EntityType.f_20502_ ||
            target.m_6095_() == EntityType.f_20458_ ||
            target.m_6095_() == EntityType.f_20562_ ||
            target.m_6095_() == EntityType.f_20500_ ||
            target.m_6095_() == EntityType.f_20531_) {
            
            // Zombie-type targets are handled before the toxin check, so they are only ever
            // drained and never infected, and extraction works with an empty count.
            if (target instanceof LivingEntity livingEntity) {
                livingEntity.m_6469_(livingEntity.m_269291_().m_269075_(player), 1.0F);
                // For example, a count of 4 becomes 5, and at 5 the write is skipped.
                if (toxinCount < MAX_TOXIN) {
                    tag.m_128405_(TOXIN_COUNT_KEY, toxinCount + 1);
                }
                // 添加虚弱效果
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
            }
            // The event is cancelled even when the matched target is not living.
            event.setCanceled(true);
            return;
        }

        // 消耗尸毒：感染可转化的生物
        if (toxinCount > 0) {
            // Each infectable type follows the same steps: 1 damage credited to the player, two
            // 600-tick effects, one toxin spent, and a conversion queued. A target of any other
            // type keeps the count, and the event goes on uncancelled.
            if (target instanceof Villager villager) {
                villager.m_6469_(villager.m_269291_().m_269075_(player), 1.0F);
                // 添加虚弱和缓慢效果
                villager.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
                villager.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
                // toxinCount is above 0 in this branch, so the count never goes below 0; 1 becomes
                // 0.
                tag.m_128405_(TOXIN_COUNT_KEY, toxinCount - 1);
                
                // 30秒后转换为僵尸村民
                convertLater(player, () -> {
                    // The entity's state is checked again 30 seconds later, and if either check
                    // fails nothing converts.
                    if (villager.m_6084_() && !villager.m_213877_()) {
                        ZombieVillager zombieVillager = villager.m_21406_(EntityType.f_20530_, true);
                        // A null result from the conversion call skips the copying of villager
                        // data.
                        if (zombieVillager != null) {
                            zombieVillager.m_34375_(villager.m_7141_()); // 继承村民数据
                            zombieVillager.m_34373_(villager.m_7809_());
                        }
                    }
                });
                
                event.setCanceled(true);
                return;
            }
            // 动物类攻击 - 30秒后转换 (马类)
            else if (target instanceof Horse horse) {
                horse.m_6469_(horse.m_269291_().m_269075_(player), 1.0F);
                // 添加虚弱和缓慢效果
                horse.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
                horse.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
                tag.m_128405_(TOXIN_COUNT_KEY, toxinCount - 1);
                
                // 30秒后转换为尸马
                convertLater(player, () -> {
                    if (horse.m_6084_() && !horse.m_213877_()) {
                        ZombieHorse zombieHorse = horse.m_21406_(EntityType.f_20502_, true);
                        if (zombieHorse != null) {
                            // Health, tame state and owner are read from the old horse after its
                            // conversion call has run.
                            zombieHorse.m_21153_(horse.m_21223_()); // 继承生命值
                            zombieHorse.m_30651_(horse.m_30614_()); // 继承驯服状态
                            zombieHorse.m_30586_(horse.m_21805_()); // 继承主人
                        }
                    }
                });
                
                event.setCanceled(true);
                return;
            }
            // Hoglin - 30秒后转换为僵尸猪灵兽
            else if (target instanceof Hoglin hoglin) {
                hoglin.m_6469_(hoglin.m_269291_().m_269075_(player), 1.0F);
                // 添加虚弱和缓慢效果
                hoglin.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
                hoglin.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
                tag.m_128405_(TOXIN_COUNT_KEY, toxinCount - 1);
                
                // 30秒后转换为僵尸猪灵兽
                convertLater(player, () -> {
                    if (hoglin.m_6084_() && !hoglin.m_213877_()) {
                        Zoglin zoglin = hoglin.m_21406_(EntityType.f_20500_, true);
                        if (zoglin != null) {
                            // Only health carries over for hoglins and for both piglin kinds.
                            zoglin.m_21153_(hoglin.m_21223_()); // 继承生命值
                        }
                    }
                });
                
                event.setCanceled(true);
                return;
            }
            // Piglin - 30秒后转换为僵尸猪灵
            else if (target instanceof Piglin piglin) {
                piglin.m_6469_(piglin.m_269291_().m_269075_(player), 1.0F);
                // 添加虚弱和缓慢效果
                piglin.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
                piglin.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
                tag.m_128405_(TOXIN_COUNT_KEY, toxinCount - 1);
                
                // 30秒后转换为僵尸猪灵
                convertLater(player, () -> {
                    if (piglin.m_6084_() && !piglin.m_213877_()) {
                        ZombifiedPiglin zombiePiglin = piglin.m_21406_(EntityType.f_20531_, true);
                        if (zombiePiglin != null) {
                            zombiePiglin.m_21153_(piglin.m_21223_()); // 继承生命值
                        }
                    }
                });
                
                event.setCanceled(true);
                return;
            }
            // PiglinBrute - 30秒后转换为僵尸猪灵
            else if (target instanceof PiglinBrute piglinBrute) {
                // Brutes are converted to the same zombified type as ordinary piglins.
                piglinBrute.m_6469_(piglinBrute.m_269291_().m_269075_(player), 1.0F);
                // 添加虚弱和缓慢效果
                piglinBrute.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0));
                piglinBrute.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0));
                tag.m_128405_(TOXIN_COUNT_KEY, toxinCount - 1);
                
                // 30秒后转换为僵尸猪灵
                convertLater(player, () -> {
                    if (piglinBrute.m_6084_() && !piglinBrute.m_213877_()) {
                        ZombifiedPiglin zombiePiglin = piglinBrute.m_21406_(EntityType.f_20531_, true);
                        if (zombiePiglin != null) {
                            zombiePiglin.m_21153_(piglinBrute.m_21223_()); // 继承生命值
                        }
                    }
                });
                
                event.setCanceled(true);
                return;
            }
        }
    }
}
