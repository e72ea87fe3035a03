// Stand-in for Minecraft's LootTables: tables read from data/<ns>/loot_tables/<path>.json; an unknown one rolls nothing.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_79217_(ResourceLocation id) {
        return tables.computeIfAbsent(id, key -> {
            InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + key.getNamespace() + "/loot_tables/" + key.getPath() + ".json");
            if (in == null) return LootTable.EMPTY;
            try (Reader reader = new InputStreamReader(in)) {
                return new LootTable(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
