// Stand-in for Minecraft's TagKey: a block tag whose members are read from the mod's data on first use.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TagKey<T> {
    private final String folder;
    private final ResourceLocation location;
    private Set<ResourceLocation> members;

    public TagKey(String folder, ResourceLocation location) { this.folder = folder; this.location = location; }

    public ResourceLocation location() { return location; }

    /**
     * Minecraft binds tag members at data load; here the JSON is read on first call, a missing
     * file giving an empty tag.
     */
    public boolean contains(ResourceLocation id) {
        if (members == null) members = read(location);
        return members.contains(id);
    }

    private Set<ResourceLocation> read(ResourceLocation tag) {
        Set<ResourceLocation> ids = new HashSet<>();
        JsonObject json = ResourceManager.readJson("tags/" + folder, tag);
        if (json == null) return ids;
        for (JsonElement value : json.getAsJsonArray("values")) {
            String id = value.getAsString();
            if (id.startsWith("#")) ids.addAll(read(new ResourceLocation(id.substring(1))));
            else ids.add(new ResourceLocation(id));
        }
        return ids;
    }

    @Override public String toString() { return "TagKey[" + folder + " / " + location + "]"; }
}
