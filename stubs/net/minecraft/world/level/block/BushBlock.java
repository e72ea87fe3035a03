// Stand-in for Minecraft's BushBlock: stands only on what mayPlaceOn accepts, else breaks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties); }

    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Accepts only grass block, dirt and farmland, narrower than Minecraft's dirt tag plus
        // farmland.
        return state.m_60713_(Blocks.GRASS_BLOCK) || state.m_60713_(Blocks.DIRT) || state.m_60713_(Blocks.FARMLAND);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return m_6266_(level.m_8055_(pos.m_7495_()), level, pos.m_7495_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighbour, level, pos, neighbourPos);
    }
}
