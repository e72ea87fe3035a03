// Stand-in for Minecraft's LootTables: tables read from data/<ns>/loot_tables/<path>.json; an unknown one rolls nothing.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * Each table is read on first request and then cached, EMPTY included for a missing file,
     * whereas Minecraft loads all tables at resource reload.
     */
    public LootTable m_79217_(ResourceLocation id) {
        return tables.computeIfAbsent(id, key -> {
            JsonObject json = ResourceManager.readJson("loot_tables", key);
            return json == null ? LootTable.EMPTY : new LootTable(json);
        });
    }
}
