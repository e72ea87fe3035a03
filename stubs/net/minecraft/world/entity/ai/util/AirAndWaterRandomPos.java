// Stand-in for Minecraft's AirAndWaterRandomPos: a random position in a cone around a direction.
package net.minecraft.world.entity.ai.util;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class AirAndWaterRandomPos {
    /**
     * The restrict flag is ignored here; Minecraft uses it to keep the position within the mob's
     * home area and also rejects positions the mob avoids.
     */
    @Nullable
    public static BlockPos m_148365_(PathfinderMob mob, int horizontal, int vertical, int yOffset, double dirX, double dirZ, double maxAngle, boolean restrict) {
        Random random = mob.m_21187_();
        double angle = Math.atan2(dirZ, dirX) - Math.PI / 2 + (2 * random.nextDouble() - 1) * maxAngle;
        double distance = Math.sqrt(random.nextDouble()) * Math.sqrt(2) * horizontal;
        double dx = -distance * Math.sin(angle), dz = distance * Math.cos(angle);
        if (Math.abs(dx) > horizontal || Math.abs(dz) > horizontal) return null;
        BlockPos pos = mob.m_142538_().offset((int) Math.floor(dx), random.nextInt(2 * vertical + 1) - vertical + yOffset, (int) Math.floor(dz));
        return pos.m_123342_() < mob.f_19853_.m_141937_() ? null : RandomPos.moveUpOutOfSolid(mob, pos);
    }
}
