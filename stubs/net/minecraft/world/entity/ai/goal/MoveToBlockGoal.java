// Stand-in for Minecraft's MoveToBlockGoal: finds the nearest valid block in range and walks onto it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick, f_25601_, maxStayTicks;
    protected BlockPos f_25602_ = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange, verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (nextStartTick > 0) {
            nextStartTick--;
            return false;
        }
        // Minecraft halves this delay, rounding up; here the full 200 to 399 ticks are used.
        nextStartTick = 200 + mob.m_21187_().nextInt(200);
        return findNearestBlock();
    }

    @Override
    public boolean m_8045_() { return f_25601_ >= -maxStayTicks && f_25601_ <= 1200 && m_6465_(mob.f_19853_, f_25602_); }

    @Override
    public void m_8056_() {
        moveMobToBlock();
        f_25601_ = 0;
        maxStayTicks = mob.m_21187_().nextInt(mob.m_21187_().nextInt(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() { mob.m_21573_().m_26519_(f_25602_.m_123341_() + 0.5, f_25602_.m_123342_() + 1, f_25602_.m_123343_() + 0.5, speedModifier); }
    public double m_8052_() { return 1.0; }
    protected BlockPos getMoveToTarget() { return f_25602_.m_7494_(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    public boolean m_8064_() { return f_25601_ % 40 == 0; }
    protected boolean m_25625_() { return reachedTarget; }

    @Override
    public void m_8037_() {
        BlockPos target = getMoveToTarget();
        if (!target.closerToCenterThan(mob.m_20182_(), m_8052_())) {
            reachedTarget = false;
            f_25601_++;
            if (m_8064_()) mob.m_21573_().m_26519_(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5, speedModifier);
        } else {
            reachedTarget = true;
            f_25601_--;
        }
    }

    protected boolean findNearestBlock() {
        BlockPos origin = mob.m_142538_();
        // Layers always start at offset 0 here, where Minecraft lets a subclass set another start.
        for (int dy = 0; dy <= verticalSearchRange; dy = dy > 0 ? -dy : 1 - dy) {
            for (int ring = 0; ring < searchRange; ring++) {
                for (int dx = 0; dx <= ring; dx = dx > 0 ? -dx : 1 - dx) {
                    for (int dz = dx < ring && dx > -ring ? ring : 0; dz <= ring; dz = dz > 0 ? -dz : 1 - dz) {
                        BlockPos pos = origin.offset(dx, dy - 1, dz);
                        // No restriction check here; Minecraft also requires each candidate to lie
                        // within the mob's restricted area.
                        if (m_6465_(mob.f_19853_, pos)) {
                            f_25602_ = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
