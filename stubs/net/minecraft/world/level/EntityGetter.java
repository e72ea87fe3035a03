// Stand-in for Minecraft's EntityGetter: entity queries by box, class and distance.
package net.minecraft.world.level;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    List<? extends Player> players();

    @Nullable
    default <T extends LivingEntity> T m_45982_(List<? extends T> entities, TargetingConditions conditions, @Nullable LivingEntity self, double x, double y, double z) {
        return entities.stream().filter(e -> conditions.m_26885_(self, e)).min(Comparator.comparingDouble(e -> e.m_20275_(x, y, z))).orElse(null);
    }

    @Nullable
    default Player m_45949_(TargetingConditions conditions, LivingEntity self, double x, double y, double z) {
        return m_45982_(players(), conditions, self, x, y, z);
    }

    @Nullable
    default Player m_45946_(TargetingConditions conditions, LivingEntity self) {
        return m_45949_(conditions, self, self.m_20185_(), self.m_20186_(), self.m_20189_());
    }
}
