// Stand-in for Minecraft's FloatGoal: swims up while in water.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    /**
     * Minecraft also floats in lava; this checks only water.
     */
    @Override public boolean m_8036_() { return mob.f_19853_.m_8055_(mob.m_142538_()).m_60713_(Blocks.WATER); }
    @Override public void m_8037_() { mob.setPos(mob.m_20185_(), mob.m_20186_() + 0.04, mob.m_20189_()); }
}
