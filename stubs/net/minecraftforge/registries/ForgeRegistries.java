// Stand-in for Forge's ForgeRegistries: the registries the mod uses.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * Each starts empty here; Forge's include vanilla entries.
     */
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>("minecraft:block");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("minecraft:item");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>("minecraft:entity_type");
}
