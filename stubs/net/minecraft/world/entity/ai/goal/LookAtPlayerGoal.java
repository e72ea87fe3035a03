// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a type.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final Class<? extends LivingEntity> lookAtType;
    private final TargetingConditions lookAtContext;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.lookAtContext = TargetingConditions.m_148353_().m_26883_(lookDistance);
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Unlike Minecraft, the mob's current attack target is not taken first as the thing to
        // look at.
        if (mob.m_21187_().nextFloat() >= 0.02F) return false;
        lookAt = lookAtType == Player.class ? mob.f_19853_.m_45946_(lookAtContext, mob)
                : mob.f_19853_.m_45982_(mob.f_19853_.m_6443_(lookAtType, mob.m_142469_().m_82377_(lookDistance, 3, lookDistance), e -> true), lookAtContext, mob, mob.m_20185_(), mob.m_20188_(), mob.m_20189_());
        return lookAt != null;
    }

    @Override public boolean m_8045_() { return lookAt.m_6084_() && mob.m_20280_(lookAt) <= lookDistance * lookDistance && lookTime > 0; }
    @Override public void m_8056_() { lookTime = 40 + mob.m_21187_().nextInt(40); }
    @Override public void m_8041_() { lookAt = null; }
    @Override public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 10, mob.m_8132_()); lookTime--; }
}
