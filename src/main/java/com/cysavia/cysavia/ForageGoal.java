/*
 * Abstract goal that walks the foxcrow to a block accepted by isValidBlockstate, waits there, and
 * then lets a subclass's forage act on it. m_8036_ refuses while m_21827_ is true, while food is
 * already in its mouth, or while getEatTime is not below -600, and only then defers to the parent
 * search. m_8056_ resets the wait counter. Once m_25625_ is true, m_8037_ counts up to WAIT_TICKS
 * and then calls onReachedTarget, which rechecks the block under the mob-griefing event before
 * foraging.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class ForageGoal extends MoveToBlockGoal {
    private static final int WAIT_TICKS = 40;
    protected int ticksWaited;
    protected final FoxcrowEntity foxcrow;

    public ForageGoal(FoxcrowEntity foxcrowIn, double speedModifierIn, int searchRangeIn, int verticalSearchRangeIn) {
        super(foxcrowIn, speedModifierIn, searchRangeIn, verticalSearchRangeIn);
        this.foxcrow = foxcrowIn;
    }

    @Override
    public double m_8052_() {
        return 2.0D;
    }

    @Override
    public boolean m_8064_() {
        // True only when f_25601_ is a multiple of 100, for example 0, 100 or 200.
        return this.f_25601_ % 100 == 0;
    }

    @Override
    protected boolean m_6465_(LevelReader levelReaderIn, BlockPos blockPosIn) {
        return isValidBlockstate(levelReaderIn.m_8055_(blockPosIn));
    }

    protected abstract boolean isValidBlockstate(BlockState blockstate);

    @Override
    public void m_8037_() {
        if (this.m_25625_()) {
            // After 40 calls with m_25625_ true, onReachedTarget runs on every later call, because
            // ticksWaited is reset only in m_8056_.
            if (this.ticksWaited >= WAIT_TICKS) {
                this.onReachedTarget();
            } else {
                this.ticksWaited++;
            }
        } else if (!this.m_25625_() && this.foxcrow.m_21187_().nextFloat() < 0.05F) {
            this.foxcrow.m_5496_(SoundEvents.f_11951_, 1.0F, 1.0F);
        }
        super.m_8037_();
    }

    protected void onReachedTarget() {
        if (ForgeEventFactory.getMobGriefingEvent(this.foxcrow.f_19853_, this.foxcrow)) {
            // The state at f_25602_ is read and validated again, since the block may have changed
            // while the foxcrow waited.
            BlockState blockstate = this.foxcrow.f_19853_.m_8055_(this.f_25602_);
            if (isValidBlockstate(blockstate)) forage(blockstate);
        }
    }

    protected abstract void forage(BlockState blockstate);

    @Override
    public boolean m_8036_() {
        return !this.foxcrow.m_21827_() && !this.foxcrow.hasFoodInMouth() && this.foxcrow.getEatTime() < -600 && super.m_8036_();
    }

    @Override
    public void m_8056_() {
        this.ticksWaited = 0;
        super.m_8056_();
    }
}
