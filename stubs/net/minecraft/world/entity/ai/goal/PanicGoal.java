// Stand-in for Minecraft's PanicGoal: runs to a random nearby spot when hurt, freezing or burning.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double speedModifier;
    protected Vec3 wanted;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    protected boolean m_202729_() { return f_25684_.m_142581_() != null || f_25684_.m_203117_() || f_25684_.m_6060_(); }

    @Override
    public boolean m_8036_() {
        // A burning mob is not steered toward nearby water here, unlike Minecraft, which looks for
        // water first.
        if (!m_202729_()) return false;
        wanted = RandomPos.getPos(f_25684_, 5, 4);
        return wanted != null;
    }

    @Override public void m_8056_() { f_25684_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier); }
    @Override public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
