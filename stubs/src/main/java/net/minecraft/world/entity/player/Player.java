// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private boolean creative;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /**
     * Always 1.62 here, unlike Minecraft, where sneaking, swimming or sleeping lower the eyes.
     */
    @Override
    public float m_20192_() { return 1.62f; }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public void m_36320_() { setFallFlying(true); }
    public void m_36321_() { setFallFlying(false); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.items.get(inventory.selected);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    protected void storeItem(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    /** Throws the stack from the eyes; ItemTossEvent may take it back. */
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        if (stack.m_41619_()) return null;
        // throwRandomly is ignored here: the item leaves along the look at speed 0.3, with no
        // pickup delay or thrower set, unlike Minecraft.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) return null;
        m_9236_().m_7967_(item);
        return item;
    }

    /** The game's attack: AttackEntityEvent, then a player hit for the attack-damage attribute. */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Flat attribute damage only; Minecraft's attack also scales by the attack cooldown and
        // adds crits, enchantment bonus, sweeps and knockback.
        target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** Right-click with the item in a hand; true if a listener cancelled it. */
    public boolean useItem(InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand));
    }

    /** Right-click on an entity; true if a listener cancelled it. */
    public boolean interactOn(Entity target, InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }

    /** Closes an open container screen: PlayerContainerEvent.Close. */
    public void closeContainer(AbstractContainerMenu menu) {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, menu));
    }

    @Override
    protected List<ItemEntity> deathDrops() {
        List<ItemEntity> drops = new ArrayList<>();
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return drops;
        for (List<ItemStack> list : List.of(inventory.items, inventory.f_35975_, inventory.f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).m_41619_()) continue;
                drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), list.get(i)));
                list.set(i, ItemStack.f_41583_);
            }
        }
        return drops;
    }
}
