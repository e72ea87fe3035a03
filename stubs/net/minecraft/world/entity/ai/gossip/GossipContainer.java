// Stand-in for Minecraft's GossipContainer: gossip values by entity and type.
package net.minecraft.world.entity.ai.gossip;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GossipContainer {
    private final Map<UUID, Map<GossipType, Integer>> gossips = new HashMap<>();

    public void m_26191_(UUID target, GossipType type, int value) {
        // Sums without clamping; Minecraft caps each type at its maximum.
        gossips.computeIfAbsent(target, k -> new EnumMap<>(GossipType.class)).merge(type, value, Integer::sum);
    }

    public int getValue(UUID target, GossipType type) { return gossips.getOrDefault(target, Map.of()).getOrDefault(type, 0); }
}
