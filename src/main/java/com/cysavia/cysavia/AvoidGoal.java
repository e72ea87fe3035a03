/*
 * Abstract goal that flies the foxcrow away from whatever entity a subclass returns from
 * getEntityToAvoid. m_8036_ asks FoxcrowFlightUtils.getPosAway for a point, drops it if either of
 * its distance checks fails, and stores the flying-navigation path to that point in path. m_8056_
 * then sets the foxcrow flying and hands that stored path to m_21573_ at walk speed. Each m_8037_
 * call picks the sprint or walk modifier, and m_8045_ keeps the goal going while m_26571_ on
 * m_21573_ is false.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class AvoidGoal extends Goal {
    protected final FoxcrowEntity foxcrow;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected final float avoidDist;
    /**
     * Set only by m_8036_ and read by m_8056_, so m_8056_ depends on m_8036_ having just
     * succeeded; it stays null when no route was built.
     */
    @Nullable
    protected Path path;

    public AvoidGoal(FoxcrowEntity foxcrowIn, float avoidDistIn, double walkSpeedModifierIn, double sprintSpeedModifierIn) {
        this.foxcrow = foxcrowIn;
        this.avoidDist = avoidDistIn;
        this.walkSpeedModifier = walkSpeedModifierIn;
        this.sprintSpeedModifier = sprintSpeedModifierIn;
        // Only the MOVE flag is claimed, so goals holding other flags can run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // getEntityToAvoid is called again at each use here rather than cached, so every check
        // asks the subclass afresh.
        if (getEntityToAvoid() == null) {
            return false;
        } else if (this.foxcrow.m_20270_(getEntityToAvoid()) > this.avoidDist) {
            return false;
        } else {
            // The candidate lies within 16 horizontally and 7 vertically and is steered by the
            // foxcrow's offset from the avoided entity's position.
            Vec3 vec3d = FoxcrowFlightUtils.getPosAway(this.foxcrow, 16, 7, getEntityToAvoid().m_20182_());

            if (vec3d == null) {
                return false;
            } else if (getEntityToAvoid().m_20275_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_) < getEntityToAvoid().m_20280_(this.foxcrow)) {
                return false;
            } else {
                // A null result from m_26524_ means no route was found, so the goal does not
                // start.
                this.path = this.foxcrow.getFlyingNavigation().m_26524_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_, 0);
                return this.path != null;
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return !this.foxcrow.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.foxcrow.setFlying(true);
        this.foxcrow.m_21573_().m_26536_(this.path, this.walkSpeedModifier);
    }

    public abstract LivingEntity getEntityToAvoid();

    public void m_8037_() {
        if (getEntityToAvoid() != null) {
            // Below the 49.0D threshold the sprint modifier is applied, otherwise the walk
            // modifier; with no entity to avoid, the speed is left unchanged.
            if (this.foxcrow.m_20280_(getEntityToAvoid()) < 49.0D) {
                this.foxcrow.m_21573_().m_26517_(this.sprintSpeedModifier);
            } else {
                this.foxcrow.m_21573_().m_26517_(this.walkSpeedModifier);
            }
        }

        // Whenever m_142592_ is false, setFlying(true) is applied again on each call, so the state
        // set in m_8056_ is restored if it is lost mid-goal.
        if (!this.foxcrow.m_142592_()) this.foxcrow.setFlying(true);
    }
}
