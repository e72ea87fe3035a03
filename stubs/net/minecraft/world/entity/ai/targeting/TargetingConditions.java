// Stand-in for Minecraft's TargetingConditions: range, selector and (for combat) who may be attacked; sight is never blocked here.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions forCombat() { return new TargetingConditions(true); }
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

    public TargetingConditions m_148354_() {
        TargetingConditions copy = new TargetingConditions(isCombat);
        copy.range = range;
        copy.selector = selector;
        return copy;
    }

    public TargetingConditions m_26883_(double value) { range = value; return this; }
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> value) { selector = value; return this; }
    public TargetingConditions m_148355_() { return this; }

    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || target.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (isCombat && target instanceof Player player && player.m_150110_().f_35937_) return false;
        if (attacker != null && range > 0) {
            // Minecraft first scales the range by how visible the target is to the attacker; here
            // the range is never scaled, so invisibility never shortens reach.
            double reach = Math.max(range, 2.0);
            return attacker.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= reach * reach;
        }
        return true;
    }
}
