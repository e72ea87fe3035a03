/*
 * Forms the lower half of a two-block corn crop that ages from 0 to 3 and, on reaching age 3,
 * places the top stalk block in the empty space above. Random ticks and bone meal both go through
 * growStageOrUp, which clamps the age, writes the new state, and then either creates the top or,
 * for bone meal only, advances an existing top by one stage. The shape update drops a mature
 * bottom that has no top back to age 2, so later growth can recreate the top. The bone meal check
 * defers to the top block once both halves exist.
 */
package com.cysavia.cysavia.block;

import com.cysavia.cysavia.CysaviaMod;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

public class CornStalkBottomBlock extends CropBlock {

    /**
     * Ages run from 0 to 3, matching the AGE property and the four entries of SHAPE_BY_AGE; age 3
     * is where growStageOrUp tries to add the top stalk.
     */
    public final static int MAX_AGE = 3;
    public final static IntegerProperty AGE = BlockStateProperties.f_61407_;
    /**
     * Boxes are measured in sixteenths of a block and centred on the column; ages 2 and 3 share
     * the full-height shape.
     */
    private final static VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 6.0D, 10.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D)};

    public CornStalkBottomBlock(BlockBehaviour.Properties propertiesIn) {
        super(propertiesIn);
    }

    @Override
    public IntegerProperty m_7959_() {
        return CornStalkBottomBlock.AGE;
    }

    @Override
    public int m_7419_() {
        return CornStalkBottomBlock.MAX_AGE;
    }

    @Override
    protected ItemLike m_6404_() {
        return CysaviaMod.CysaviaItems.CORN_KERNELS.get();
    }

    @Override
    public BlockState m_7417_(BlockState blockStateIn, Direction directionIn, BlockState updatedBlockIn, LevelAccessor levelAccessorIn, BlockPos blockPosIn, BlockPos updatedPosIn) {
        BlockState blockState = super.m_7417_(blockStateIn, directionIn, updatedBlockIn, levelAccessorIn, blockPosIn, updatedPosIn);
        // A bottom that can no longer stay at its position turns into air.
        if (!blockStateIn.m_60710_(levelAccessorIn, blockPosIn)) {
            return Blocks.f_50016_.m_49966_();
        } else {
            // A mature bottom with no top stalk above drops to age 2 (MAX_AGE - 1), so the next
            // growth step reaches age 3 again and growStageOrUp gets another chance to place the
            // top; in every other case the parent's result is kept.
            return m_52307_(blockStateIn) && !levelAccessorIn.m_8055_(blockPosIn.m_7494_()).m_60713_(CysaviaMod.CysaviaBlocks.CORN_STALK_TOP.get()) ? m_52289_(this.m_7419_() - 1) : blockState;
        }
    }

    @Override
    public void m_7455_(BlockState blockStateIn, ServerLevel serverLevelIn, BlockPos blockPosIn, Random randomIn) {
        // Two ticks in three go on to the growth checks; the rest do nothing.
        if (randomIn.nextInt(3) != 0) {
            if (!serverLevelIn.isAreaLoaded(blockPosIn, 1)) return;
            // Growth needs a light level of 9 or more at the block; at age 3 a random tick never
            // grows the crop, so the top is only placed on the step that reaches age 3.
            if (serverLevelIn.m_45524_(blockPosIn, 0) >= 9) {
                int age = this.m_52305_(blockStateIn);
                if (age < this.m_7419_()) {
                    float growthRate = m_52272_(this, serverLevelIn, blockPosIn);
                    // The odds are one in (int)(25 / growthRate) + 1, so a growth rate of 5 gives
                    // 1 in 6, and a higher rate gives better odds; Forge can override the roll
                    // through onCropsGrowPre.
                    if (ForgeHooks.onCropsGrowPre(serverLevelIn, blockPosIn, blockStateIn, randomIn.nextInt((int) (25.0F / growthRate) + 1) == 0)) {
                        // Random ticks advance one stage and pass false, so they never push growth
                        // into an existing top stalk.
                        this.growStageOrUp(serverLevelIn, blockPosIn, blockStateIn, 1, false);
                        ForgeHooks.onCropsGrowPost(serverLevelIn, blockPosIn, blockStateIn);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_7370_(BlockGetter blockGetterIn, BlockPos blockPosIn, BlockState blockStateIn, boolean flagIn) {
        // Bone meal is accepted below age 3, or at age 3 with air above, where it will place the
        // top; once something sits above, the bottom stays a valid target only if it is a top
        // stalk that itself accepts bone meal.
        if (m_52307_(blockStateIn) && !blockGetterIn.m_8055_(blockPosIn.m_7494_()).m_60795_()) {
            if (blockGetterIn.m_8055_(blockPosIn.m_7494_()).m_60734_() instanceof CornStalkTopBlock) {
                return ((CornStalkTopBlock) blockGetterIn.m_8055_(blockPosIn.m_7494_()).m_60734_())
                        .m_7370_(blockGetterIn, blockPosIn.m_7494_(), blockGetterIn.m_8055_(blockPosIn.m_7494_()), flagIn);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void m_7719_(ServerLevel serverLevelIn, Random randomIn, BlockPos blockPosIn, BlockState blockStateIn) {
        // Passing true lets a mature bottom forward one stage of growth to the top stalk above.
        this.growStageOrUp(serverLevelIn, blockPosIn, blockStateIn, this.m_7125_(serverLevelIn), true);
    }

    @Override
    protected int m_7125_(Level levelIn) {
        // Integer division by 3 can round a small base increase down to 0; growStageOrUp still
        // places a missing top in that case but does not advance an existing one.
        return super.m_7125_(levelIn) / 3;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinitionBuilderIn) {
        stateDefinitionBuilderIn.m_61104_(CornStalkBottomBlock.AGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockStateIn, BlockGetter blockGetterIn, BlockPos blockPosIn, CollisionContext collisionContextIn) {
        // The age value indexes the array directly, so it must stay within 0..3.
        return CornStalkBottomBlock.SHAPE_BY_AGE[blockStateIn.m_61143_(this.m_7959_())];
    }

    private boolean canGrowUp(ServerLevel serverLevelIn, BlockPos blockPosIn) {
        return serverLevelIn.m_46859_(blockPosIn.m_7494_());
    }

    private void growStageOrUp(Level levelIn, BlockPos blockPosIn, BlockState blockStateIn, int growthAmountIn, boolean applyGrowthToUpperStalkIn) {
        boolean tryGrowUp = false;
        // Example: age 2 plus 1 gives 3, which is clamped to MAX_AGE and sets tryGrowUp; age 1
        // plus 1 gives 2, and only the state changes.
        int newAge = this.m_52305_(blockStateIn) + growthAmountIn;
        if (newAge >= this.m_7419_()) {
            tryGrowUp = true;
            newAge = this.m_7419_();
        }
        // The new age is written before any top handling, even when it equals the current age.
        levelIn.m_7731_(blockPosIn, this.m_52289_(newAge), 2);
        if (tryGrowUp) {
            if (levelIn.m_8055_(blockPosIn.m_7494_()).m_60795_()) {
                System.out.println("grow upwards");
                // Air above gets a fresh top stalk in its default state.
                levelIn.m_46597_(blockPosIn.m_7494_(), CysaviaMod.CysaviaBlocks.CORN_STALK_TOP.get().m_49966_());
            } else if (applyGrowthToUpperStalkIn && growthAmountIn > 0
                    && levelIn.m_8055_(blockPosIn.m_7494_()).m_60734_() instanceof CornStalkTopBlock) {
                CornStalkTopBlock cornStalkTop = (CornStalkTopBlock) levelIn.m_8055_(blockPosIn.m_7494_()).m_60734_();
                // The top always gets exactly one stage, whatever growthAmountIn was.
                cornStalkTop.tryGrow(levelIn, blockPosIn.m_7494_(), levelIn.m_8055_(blockPosIn.m_7494_()), 1);
            }
        }
    }
}
