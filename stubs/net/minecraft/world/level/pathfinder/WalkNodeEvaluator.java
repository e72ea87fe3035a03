// Stand-in for Minecraft's WalkNodeEvaluator: the path type of one block.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;

public class WalkNodeEvaluator {
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        var state = level.m_8055_(pos);
        // Only WATER, BLOCKED or OPEN come out here; Minecraft's evaluator tells apart many more
        // kinds.
        return state.m_60713_(Blocks.WATER) ? BlockPathTypes.WATER : state.m_60767_().m_76333_() ? BlockPathTypes.BLOCKED : BlockPathTypes.OPEN;
    }
}
