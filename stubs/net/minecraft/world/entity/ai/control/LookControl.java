// Stand-in for Minecraft's LookControl: turns the mob to face what it was told to look at.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    @Nullable private Vec3 wanted;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * The turn limits are ignored, and tick snaps to face the point at once, where Minecraft turns
     * at most that much per tick.
     */
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { wanted = new Vec3(x, y, z); }
    public void m_24960_(Entity entity, float yMax, float xMax) { m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMax, xMax); }

    public void tick() {
        if (wanted == null) return;
        double dx = wanted.f_82479_ - mob.m_20185_(), dy = wanted.f_82480_ - mob.m_20188_(), dz = wanted.f_82481_ - mob.m_20189_();
        mob.setYRot((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90);
        mob.setXRot((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI));
        wanted = null;
    }
}
