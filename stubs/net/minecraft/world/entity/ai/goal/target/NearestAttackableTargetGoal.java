// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest matching entity.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    /**
     * mustSee and mustReach are ignored here; in Minecraft they require line of sight and a
     * reachable path to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        m_7021_(EnumSet.of(Flag.TARGET));
        f_26051_ = TargetingConditions.forCombat().m_26883_(getFollowDistance()).m_26888_(selector);
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_21187_().nextInt(randomInterval) != 0) return false;
        double range = getFollowDistance();
        f_26050_ = targetType == Player.class ? f_26135_.f_19853_.m_45946_(f_26051_, f_26135_)
                : f_26135_.f_19853_.m_45982_(f_26135_.f_19853_.m_6443_(targetType, f_26135_.m_142469_().m_82377_(range, 4, range), e -> true), f_26051_, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
        return f_26050_ != null;
    }

    @Override public void m_8056_() { f_26135_.m_6710_(f_26050_); }
}
