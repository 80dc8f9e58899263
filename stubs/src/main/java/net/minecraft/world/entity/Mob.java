// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        if (!level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return AttributeSupplier.builder().m_22268_(Attributes.f_22277_, 16.0); }

    protected void m_8099_() {}

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_() || m_9236_().f_46443_) return;
        f_21346_.tick();
        f_21342_.m_8126_();
    }

    /** Makes the new mob through its type where this one stands, and removes this one. */
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) return null;
        // keepEquipment is ignored and only place and yaw carry over; Minecraft also copies name,
        // equipment and other state.
        T mob = type.m_20615_(m_9236_());
        mob.m_146884_(m_20182_());
        mob.m_146922_(m_146908_());
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }
}
