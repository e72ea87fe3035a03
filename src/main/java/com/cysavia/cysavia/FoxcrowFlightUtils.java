/*
 * Static helpers that pick random flight destinations for a FoxcrowEntity; each may return null
 * when no position is found. getAscendStraightUpPos queries AirRandomPos around the foxcrow's
 * current coordinates with a Math.PI / 2 angle. getPosAway builds candidates from
 * AirAndWaterRandomPos, steered by the offset from the avoided point, and discards any that
 * GoalUtils.m_148445_ rejects.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.phys.Vec3;

public class FoxcrowFlightUtils {
    @Nullable
    public static Vec3 getAscendStraightUpPos(FoxcrowEntity foxcrowIn, int horizontalRangeIn, int verticalRangeIn, int upwardDistance) {
        return AirRandomPos.m_148387_(foxcrowIn, horizontalRangeIn, verticalRangeIn, upwardDistance, new Vec3(foxcrowIn.m_20185_(), foxcrowIn.m_20186_(), foxcrowIn.m_20189_()), (float)Math.PI / 2F);
    }

    // Random air or water position leading away from the given position
    @Nullable
    public static Vec3 getPosAway(FoxcrowEntity foxcrowIn, int horizontalRangeIn, int verticalRangeIn, Vec3 avoidPosIn) {
        // Only f_82479_ and f_82481_ of this offset are passed on below; f_82480_ is never used.
        Vec3 vec3d = foxcrowIn.m_20182_().m_82546_(avoidPosIn);
        // mobRestricted is computed once, so every candidate attempt uses the same value.
        boolean mobRestricted = GoalUtils.m_148442_(foxcrowIn, horizontalRangeIn);
        return RandomPos.m_148542_(foxcrowIn, () -> {
            BlockPos blockpos = AirAndWaterRandomPos.m_148365_(foxcrowIn, horizontalRangeIn, verticalRangeIn, 0, vec3d.f_82479_, vec3d.f_82481_, (float)Math.PI / 2F, mobRestricted);
            // A null candidate, or one that m_148445_ rejects, makes the supplier return null for
            // that attempt.
            return blockpos != null && !GoalUtils.m_148445_(foxcrowIn, blockpos) ? blockpos : null;
        });
    }
}
