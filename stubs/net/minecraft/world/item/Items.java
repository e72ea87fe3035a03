// Stand-in for Minecraft's Items: the vanilla items the mod, its config and its data name, under their minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Dragon egg and dragon head are plain items of common rarity here; in Minecraft they are
     * block items of epic rarity, and most items here lack the creative tab they have there.
     */
    public static final Item f_42104_ = register("dragon_egg", new Item(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42683_ = register("dragon_head", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item RAW_GOLD = register("raw_gold", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
    public static final Item COPPER_INGOT = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item RAW_COPPER = register("raw_copper", new Item(new Item.Properties()));
    public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
    public static final Item FEATHER = register("feather", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42572_ = register("cookie", new Item(new Item.Properties().m_41489_(food(2, 0.1F))));
    /**
     * A plain item here; in Minecraft glow berries are a block item that plants cave vines.
     */
    public static final Item f_151079_ = register("glow_berries", new Item(new Item.Properties().m_41489_(food(2, 0.1F))));
    public static final Item RABBIT = register("rabbit", new Item(new Item.Properties().m_41489_(food(3, 0.3F))));
    public static final Item COOKED_RABBIT = register("cooked_rabbit", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
    public static final Item PUMPKIN_PIE = register("pumpkin_pie", new Item(new Item.Properties().m_41489_(food(8, 0.3F))));
    public static final Item f_42780_ = register("sweet_berries", new ItemNameBlockItem(Blocks.f_50685_, new Item.Properties().m_41489_(food(2, 0.1F))));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().craftRemainder(GLASS_BOTTLE).m_41489_(food(6, 0.1F)).m_41487_(16)));
    public static final Item RABBIT_STEW = register("rabbit_stew", new Item(new Item.Properties().m_41487_(1).m_41489_(food(10, 0.6F))));
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    /**
     * No durability here; Minecraft gives shears 238 uses.
     */
    public static final Item SHEARS = register("shears", new ShearsItem(new Item.Properties().m_41487_(1)));

    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_();
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
