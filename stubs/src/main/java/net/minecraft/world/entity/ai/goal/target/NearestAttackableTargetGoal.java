// Stand-in for the host; not Minecraft or Forge code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** While the mob has no live target, picks the nearest matching living entity in follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.selector = selector;
    }

    @Override
    public void tick() {
        if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) return;
        double range = mob.m_21133_(Attributes.f_22277_);
        mob.setTarget(mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), e -> e != mob && selector.test(e))
                .stream().min(Comparator.comparingDouble(e -> e.m_20270_(mob))).orElse(null));
    }
}
