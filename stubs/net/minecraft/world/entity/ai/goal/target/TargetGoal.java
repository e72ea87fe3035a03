// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it stays valid and in follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    public TargetGoal(Mob mob) { this.f_26135_ = mob; }

    protected double getFollowDistance() { return f_26135_.m_21133_(Attributes.f_22277_); }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        return target != null && target.m_6084_() && f_26135_.m_20280_(target) <= getFollowDistance() * getFollowDistance();
    }

    @Override public void m_8041_() { f_26135_.m_6710_(null); }
}
