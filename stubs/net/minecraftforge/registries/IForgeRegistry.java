// Stand-in for Forge's IForgeRegistry: ids to objects and back, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new LinkedHashMap<>();

    public IForgeRegistry(String name) { this.name = name; }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        if (value instanceof ForgeRegistryEntry<?> entry && entry.getRegistryName() == null) entry.setRegistryName(id);
        byId.put(id, value);
        // Registering one value under a second id just remaps it here; Forge throws when an object
        // is registered twice.
        byValue.put(value, id);
    }

    @Nullable public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Nullable public V getValue(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> getKeys() { return byId.keySet(); }
    public Set<Map.Entry<ResourceLocation, V>> getEntries() { return byId.entrySet(); }
    @Override public String toString() { return name; }
}
