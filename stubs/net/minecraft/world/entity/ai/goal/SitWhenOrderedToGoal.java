// Stand-in for Minecraft's SitWhenOrderedToGoal: a tame mob on the ground sits while ordered to.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override public boolean m_8045_() { return mob.m_21827_(); }

    @Override
    public boolean m_8036_() {
        // Minecraft also refuses to sit while in water or bubbles; there is no such check here.
        if (!mob.m_21824_() || !mob.isOnGround()) return false;
        LivingEntity owner = mob.m_142480_();
        if (owner == null) return true;
        return mob.m_20280_(owner) < 144.0 && owner.m_142581_() != null ? false : mob.m_21827_();
    }

    @Override public void m_8056_() { mob.m_21573_().m_26573_(); mob.setInSittingPose(true); }
    @Override public void m_8041_() { mob.setInSittingPose(false); }
}
