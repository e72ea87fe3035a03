// Stand-in for Minecraft's AirRandomPos: a random air position toward a target.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirRandomPos {
    @Nullable
    public static Vec3 m_148387_(PathfinderMob mob, int horizontal, int vertical, int yOffset, Vec3 target, double maxAngle) {
        Vec3 direction = target.m_82546_(mob.m_20182_());
        boolean restrict = GoalUtils.m_148442_(mob, horizontal);
        // Takes the first candidate found; Minecraft's RandomPos tries all ten and keeps the one
        // the mob values most.
        return RandomPos.m_148542_(mob, () -> {
            BlockPos pos = AirAndWaterRandomPos.m_148365_(mob, horizontal, vertical, yOffset, direction.f_82479_, direction.f_82481_, maxAngle, restrict);
            return pos != null && !GoalUtils.m_148445_(mob, pos) ? pos : null;
        });
    }
}
