// Stand-in for Minecraft's GoalUtils: no home restriction in the stand-in; water is the water block.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;

public class GoalUtils {
    public static boolean m_148442_(PathfinderMob mob, int radius) { return false; }
    public static boolean m_148445_(PathfinderMob mob, BlockPos pos) { return mob.f_19853_.m_8055_(pos).m_60713_(Blocks.WATER); }
}
