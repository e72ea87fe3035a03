// Stand-in for Minecraft's AgeableMob: age (negative while a baby) and ageing up.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected int age, forcedAge;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public int m_146764_() { return age; }
    /**
     * Minecraft's setAge also syncs the baby flag to clients; here only the field changes.
     */
    public void setAge(int value) { age = value; }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
    @Override public boolean m_6162_() { return age < 0; }

    public void m_146740_(int amount, boolean forced) {
        int old = m_146764_();
        int now = Math.min(0, old + amount * 20);
        setAge(now);
        // No forced-age particle timer starts here, unlike Minecraft.
        if (forced) forcedAge += now - old;
        if (m_146764_() == 0) setAge(forcedAge);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!f_19853_.f_46443_ && m_6084_()) {
            if (age < 0) age++;
            else if (age > 0) age--;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
        tag.m_128405_("ForcedAge", forcedAge);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAge(tag.m_128451_("Age"));
        forcedAge = tag.m_128451_("ForcedAge");
    }
}
