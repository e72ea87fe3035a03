// Stand-in for Minecraft's LootContext: the random source, looting luck and parameters of one roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public record LootContext(ServerLevel level, Random random, int luck, Map<LootContextParam<?>, Object> params) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private Random random = new Random();
        private int luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        public Builder m_78977_(Random value) { random = value; return this; }
        public Builder withLuck(int value) { luck = value; return this; }

        /**
         * Only missing required parameters throw here; Minecraft also rejects parameters that the
         * set does not allow.
         */
        public LootContext m_78975_(Set<LootContextParam<?>> required) {
            for (LootContextParam<?> param : required) {
                if (!params.containsKey(param)) throw new IllegalArgumentException("Missing required parameters: " + param.name());
            }
            return new LootContext(level, random, luck, params);
        }
    }
}
