// Stand-in for Minecraft's MinecraftServer: one overworld, the loot tables and the advancements.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootTables;

public class MinecraftServer {
    private final LootTables lootTables = new LootTables();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public LootTables m_129898_() { return lootTables; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public ServerLevel overworld() { return overworld; }
}
