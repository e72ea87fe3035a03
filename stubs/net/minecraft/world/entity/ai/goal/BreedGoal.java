// Stand-in for Minecraft's BreedGoal: an animal in love finds a partner in love, closes in and breeds after 60 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    @Nullable protected Animal partner;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!animal.isInLove()) return false;
        // Takes any mate in the 8-block box; Minecraft's targeting conditions also cap the
        // partner's distance at 8 blocks.
        partner = animal.f_19853_.m_6443_(Animal.class, animal.m_142469_().m_82377_(8, 8, 8), animal::canMate).stream()
                .min(Comparator.comparingDouble(animal::m_20280_)).orElse(null);
        return partner != null;
    }

    @Override public boolean m_8045_() { return partner.m_6084_() && partner.isInLove() && loveTime < 60; }
    @Override public void m_8041_() { partner = null; loveTime = 0; }

    @Override
    public void m_8037_() {
        animal.m_21563_().m_24960_(partner, 10, animal.m_8132_());
        animal.m_21573_().m_5624_(partner, speedModifier);
        if (++loveTime >= 60 && animal.m_20280_(partner) < 9.0) animal.spawnChildFromBreeding((ServerLevel) animal.f_19853_, partner);
    }
}
