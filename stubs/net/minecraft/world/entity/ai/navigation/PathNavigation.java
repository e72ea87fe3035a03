// Stand-in for Minecraft's PathNavigation: moves its mob straight toward the target, speed x movement speed per tick; a solid block stops it.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable protected Path path;
    protected double speedModifier;

    protected PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * Ignores accuracy and never gives null, unlike Minecraft, which searches for a path and gives
     * null when none is found.
     */
    @Nullable public Path m_26524_(double x, double y, double z, int accuracy) { return new Path(new Vec3(x, y, z)); }
    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(m_26524_(x, y, z, 1), speed); }
    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }

    public boolean m_26536_(@Nullable Path newPath, double speed) {
        path = newPath;
        speedModifier = speed;
        return newPath != null;
    }

    @Nullable public Path m_26570_() { return path; }
    public boolean m_26571_() { return path == null || path.isDone(); }
    public void m_26573_() { path = null; }
    public void m_26517_(double speed) { speedModifier = speed; }
    /**
     * Does nothing here; Minecraft passes the flag to its node evaluator so paths may cross water.
     */
    public void m_7008_(boolean canFloat) {}

    public void tick() {
        if (m_26571_()) {
            mob.setDeltaMovement(Vec3.ZERO);
            return;
        }
        Vec3 toTarget = path.getTarget().m_82546_(mob.m_20182_());
        double step = speedModifier * mob.m_21133_(Attributes.f_22279_);
        Vec3 move = toTarget.m_82553_() <= step ? toTarget : toTarget.m_82541_().scale(step);
        if (level.m_8055_(new BlockPos(mob.m_20182_().add(move.f_82479_, move.f_82480_, move.f_82481_))).m_60767_().m_76333_()) {
            m_26573_();
            mob.setDeltaMovement(Vec3.ZERO);
            return;
        }
        if (move == toTarget) path.setDone();
        mob.setPos(mob.m_20185_() + move.f_82479_, mob.m_20186_() + move.f_82480_, mob.m_20189_() + move.f_82481_);
        mob.setDeltaMovement(move);
    }
}
