// Stand-in for Minecraft's CropBlock: ages on farmland by random tick and bone meal.
package net.minecraft.world.level.block;

import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().m_61124_(m_7959_(), 0));
    }

    @Override protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60713_(Blocks.FARMLAND); }
    public IntegerProperty m_7959_() { return BlockStateProperties.AGE_7; }
    public int m_7419_() { return 7; }
    protected int m_52305_(BlockState state) { return state.m_61143_(m_7959_()); }
    public BlockState m_52289_(int age) { return m_49966_().m_61124_(m_7959_(), age); }
    public boolean m_52307_(BlockState state) { return m_52305_(state) >= m_7419_(); }
    protected ItemLike m_6404_() { return Items.WHEAT_SEEDS; }
    @Override public boolean isRandomlyTicking(BlockState state) { return !m_52307_(state); }

    @Override
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        if (!level.isAreaLoaded(pos, 1)) return;
        if (level.m_45524_(pos, 0) >= 9) {
            int age = m_52305_(state);
            if (age < m_7419_()) {
                float speed = m_52272_(this, level, pos);
                if (ForgeHooks.onCropsGrowPre(level, pos, state, random.nextInt((int) (25.0F / speed) + 1) == 0)) {
                    level.m_7731_(pos, m_52289_(age + 1), 2);
                    ForgeHooks.onCropsGrowPost(level, pos, state);
                }
            }
        }
    }

    /** One for the crop itself plus one for farmland under it, a quarter for farmland under each neighbour. */
    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        // Unlike Minecraft, moist farmland counts no more than dry (3 there), and like crops in
        // rows or diagonals don't halve the speed.
        float speed = 1.0F;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                float bonus = level.m_8055_(pos.m_7495_().offset(x, 0, z)).m_60713_(Blocks.FARMLAND) ? 1.0F : 0.0F;
                speed += x != 0 || z != 0 ? bonus / 4.0F : bonus;
            }
        }
        return speed;
    }

    /**
     * Minecraft also lets the crop survive in low light where it sees the sky; here light 8 or
     * more is needed.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return level.m_45524_(pos, 0) >= 8 && super.canSurvive(state, level, pos); }

    protected int m_7125_(Level level) { return 2 + level.f_46441_.nextInt(4); }

    public void growCrops(Level level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, m_52289_(Math.min(m_52305_(state) + m_7125_(level), m_7419_())), 2);
    }

    @Override public boolean m_7370_(BlockGetter level, BlockPos pos, BlockState state, boolean isClient) { return !m_52307_(state); }
    @Override public boolean isBonemealSuccess(Level level, Random random, BlockPos pos, BlockState state) { return true; }
    @Override public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state) { growCrops(level, pos, state); }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.AGE_7); }
}
