/*
 * Forms the upper half of the corn crop, which can stand only on the bottom stalk that creates it.
 * It ages from 0 to 3 through slowed random ticks, bone meal, or tryGrow calls from the bottom
 * stalk. Right-clicking a top whose age is above zero drops corn ears and resets it to age 0 while
 * leaving the block in place, so it can regrow and be picked again.
 */
package com.cysavia.cysavia.block;

import com.cysavia.cysavia.CysaviaMod;
import com.cysavia.cysavia.init.CysaviaModItems;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CornStalkTopBlock extends CropBlock {

    /**
     * Uses the same 0..3 age range as the bottom stalk; AGE indexes SHAPE_BY_AGE and sets the
     * harvest yield.
     */
    public final static int MAX_AGE = 3;
    public final static IntegerProperty AGE = BlockStateProperties.f_61407_;
    private final static VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 6.0D, 10.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 10.0D, 12.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 12.0D, 12.0D),
            Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D)};

    public CornStalkTopBlock(BlockBehaviour.Properties propertiesIn) {
        super(propertiesIn);
    }

    @Override
    protected boolean m_6266_(BlockState blockStateIn, BlockGetter blockGetterIn, BlockPos blockPosIn) {
        // Only the bottom stalk counts as valid ground, so the top can stand nowhere else.
        return blockStateIn.m_60713_(CysaviaMod.CysaviaBlocks.CORN_STALK_BOTTOM.get());
    }

    @Override
    public IntegerProperty m_7959_() {
        return CornStalkTopBlock.AGE;
    }

    @Override
    public int m_7419_() {
        return CornStalkTopBlock.MAX_AGE;
    }

    @Override
    protected ItemLike m_6404_() {
        return CysaviaModItems.CORN_EAR.get();
    }

    @Override
    public void m_7455_(BlockState blockStateIn, ServerLevel serverLevelIn, BlockPos blockPosIn, Random randomIn) {
        // Skips one random tick in three before running the parent's crop growth logic, which
        // slows the top the same way the bottom is slowed.
        if (randomIn.nextInt(3) != 0) {
            super.m_7455_(blockStateIn, serverLevelIn, blockPosIn, randomIn);
        }
    }

    @Override
    protected int m_7125_(Level levelIn) {
        // Bone meal gives a third of the parent's increase, rounded down, so it can be 0.
        return super.m_7125_(levelIn) / 3;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinitionBuilderIn) {
        stateDefinitionBuilderIn.m_61104_(CornStalkTopBlock.AGE);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockStateIn, BlockGetter blockGetterIn, BlockPos blockPosIn, CollisionContext collisionContextIn) {
        // For example, age 2 gives a box 12 sixteenths high and age 3 gives the full block height.
        return CornStalkTopBlock.SHAPE_BY_AGE[blockStateIn.m_61143_(this.m_7959_())];
    }

    /**
     * Grow the crop by one or more stages
     * @param amountIn number of stages to add, capped at the maximum age
     * @return <code>true</code> if growth was applied
     */
    public boolean tryGrow(Level levelIn, BlockPos blockPosIn, BlockState blockStateIn, int amountIn) {
        // A top already at age 3 is left unchanged, and the method reports false.
        if (!m_52307_(blockStateIn)) {
            // Example: age 1 with amountIn 5 is capped at 3; the bottom stalk always calls this
            // with 1.
            int adjustedGrowth = Math.min(this.m_7419_(), this.m_52305_(blockStateIn) + amountIn);
            levelIn.m_7731_(blockPosIn, this.m_52289_(adjustedGrowth), 2);
            return true;
        }
        return false;
    }

    /**
     * Uses the seed of the block below, so the top matches the bottom stalk.
     */
    public long m_7799_(BlockState blockStateIn, BlockPos blockPosIn) {
        return Mth.m_14130_(blockPosIn.m_123341_(), blockPosIn.m_7495_().m_123342_(), blockPosIn.m_123343_());
    }

    @Override
    public InteractionResult m_6227_(BlockState blockStateIn, Level levelIn, BlockPos blockPosIn, Player playerIn, InteractionHand handIn, BlockHitResult blockHitResultIn) {
        // Clicking an immature top with the checked held item returns PASS, so the item's own use
        // applies instead of a harvest.
        if (!m_52307_(blockStateIn) && playerIn.m_21120_(handIn).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (blockStateIn.m_61143_(CornStalkTopBlock.AGE) > 0) {
            // harvest 1-3 ears (one extra when mature) and reset the age
            int cornDrops = Math.max(1, levelIn.f_46441_.nextInt(blockStateIn.m_61143_(CornStalkTopBlock.AGE)));
            m_49840_(levelIn, blockPosIn, new ItemStack(CysaviaModItems.CORN_EAR.get(), cornDrops + (m_52307_(blockStateIn) ? 1 : 0)));
            // The pitch is randomised between 0.8 and 1.2.
            levelIn.m_5594_(null, blockPosIn, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + levelIn.f_46441_.nextFloat() * 0.4F);
            BlockState harvestedState = blockStateIn.m_61124_(CornStalkTopBlock.AGE, 0);
            // Only the age changes, so the block stays in place and regrows from 0.
            levelIn.m_7731_(blockPosIn, harvestedState, 2);
            // The success result is chosen by whether the level is client-side.
            return InteractionResult.m_19078_(levelIn.f_46443_);
        }
        // A top at age 0 falls through to the parent's handling.
        return super.m_6227_(blockStateIn, levelIn, blockPosIn, playerIn, handIn, blockHitResultIn);
    }
}
