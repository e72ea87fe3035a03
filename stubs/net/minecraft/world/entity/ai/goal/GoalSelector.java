// Stand-in for Minecraft's GoalSelector: each tick stops goals that cannot go on, starts usable ones whose flags are free or held by a lower priority, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void tick() {
        for (WrappedGoal goal : availableGoals) {
            if (goal.running && !goal.goal.m_8045_()) goal.stop();
        }
        lockedFlags.values().removeIf(goal -> !goal.running);
        for (WrappedGoal goal : availableGoals) {
            // Flags cannot be disabled here, unlike Minecraft, so no goal is stopped or held back
            // for a disabled flag.
            if (goal.running || !goal.goal.getFlags().stream().allMatch(f -> !lockedFlags.containsKey(f) || lockedFlags.get(f).canBeReplacedBy(goal)) || !goal.goal.m_8036_()) continue;
            for (Goal.Flag flag : goal.goal.getFlags()) {
                WrappedGoal old = lockedFlags.put(flag, goal);
                if (old != null) old.stop();
            }
            goal.running = true;
            goal.goal.m_8056_();
        }
        for (WrappedGoal goal : availableGoals) {
            if (goal.running) goal.goal.m_8037_();
        }
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        boolean canBeReplacedBy(WrappedGoal other) { return goal.isInterruptable() && other.priority < priority; }

        void stop() {
            if (!running) return;
            running = false;
            goal.m_8041_();
        }
    }
}
