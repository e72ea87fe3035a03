// Stand-in for Minecraft's RandomPos: the first of up to ten candidate positions, moved up out of solid blocks.
package net.minecraft.world.entity.ai.util;

import java.util.Random;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomPos {
    @Nullable
    public static Vec3 m_148542_(PathfinderMob mob, Supplier<BlockPos> candidates) {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = candidates.get();
            if (pos != null) return Vec3.atBottomCenterOf(pos);
        }
        return null;
    }

    /** A random position within the ranges around the mob that stands on a solid block (what DefaultRandomPos gives a stroll or a panic). */
    @Nullable
    public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
        Random random = mob.m_21187_();
        return m_148542_(mob, () -> {
            BlockPos pos = moveUpOutOfSolid(mob, mob.m_142538_().offset(random.nextInt(2 * horizontal + 1) - horizontal,
                    random.nextInt(2 * vertical + 1) - vertical, random.nextInt(2 * horizontal + 1) - horizontal));
            return mob.f_19853_.m_8055_(pos.m_7495_()).m_60767_().m_76333_() ? pos : null;
        });
    }

    static BlockPos moveUpOutOfSolid(PathfinderMob mob, BlockPos pos) {
        while (mob.f_19853_.m_8055_(pos).m_60767_().m_76333_()) pos = pos.m_7494_();
        return pos;
    }
}
