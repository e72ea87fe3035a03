// Stand-in for Forge's BiomeLoadingEvent: fired for each biome as it loads, with its spawn settings.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.MobSpawnSettingsBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();

    public BiomeLoadingEvent(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }
    public MobSpawnSettingsBuilder getSpawns() { return spawns; }
}
