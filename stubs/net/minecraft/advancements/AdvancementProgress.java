// Stand-in for Minecraft's AdvancementProgress: done when every criterion is granted.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) { this.criteria = criteria; }

    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && granted.add(criterion); }
    /**
     * Needs every criterion, whereas Minecraft needs one per requirement group.
     */
    public boolean m_8193_() { return !criteria.isEmpty() && granted.containsAll(criteria); }
}
