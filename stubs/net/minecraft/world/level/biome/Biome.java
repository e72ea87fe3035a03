// Stand-in for Minecraft's Biome: only its registry name (no world generation).
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    public Biome(ResourceLocation name) { setRegistryName(name); }
}
