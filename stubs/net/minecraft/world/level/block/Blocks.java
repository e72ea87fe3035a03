// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its data name, under their minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only these vanilla blocks exist; most solid ones share Material.SOLID, and water and snow
     * are plain blocks without fluid or layer behaviour, unlike Minecraft.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.AIR).m_60910_()));
    public static final Block f_50685_ = register("sweet_berry_bush", new SweetBerryBushBlock(Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_()));
    /**
     * Minecraft's cave_vines also ticks randomly.
     */
    public static final Block CAVE_VINES = register("cave_vines", new CaveVinesBlock(Properties.m_60939_(Material.f_76300_).m_60910_()));
    public static final Block WATER = register("water", new Block(Properties.m_60939_(Material.WATER).m_60910_()));
    public static final Block SNOW = register("snow", new Block(Properties.m_60939_(Material.TOP_SNOW)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block DIRT = register("dirt", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block PODZOL = register("podzol", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block FARMLAND = register("farmland", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block SAND = register("sand", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block STONE = register("stone", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block TERRACOTTA = register("terracotta", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.m_60939_(Material.SOLID)));
    public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.m_60939_(Material.SOLID)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
