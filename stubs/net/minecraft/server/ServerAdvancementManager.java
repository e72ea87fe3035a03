// Stand-in for Minecraft's ServerAdvancementManager: advancements read from data/<ns>/advancements/<path>.json; an unknown id is null.
package net.minecraft.server;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        // Reads each file on first lookup and caches it, where Minecraft loads all advancements at
        // reload.
        return advancements.computeIfAbsent(id, key -> {
            JsonObject json = ResourceManager.readJson("advancements", key);
            return json == null ? null : new Advancement(key, Set.copyOf(json.getAsJsonObject("criteria").keySet()));
        });
    }
}
