// Stand-in for Minecraft's Item (with Forge's container-item hook): tab, stack size, rarity, food, remainder.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    private final CreativeModeTab category;
    private final int maxStackSize;
    private final Rarity rarity;
    @Nullable private final FoodProperties foodProperties;
    @Nullable private final Item craftingRemainingItem;

    public Item(Item.Properties properties) {
        category = properties.category;
        maxStackSize = properties.maxStackSize;
        rarity = properties.rarity;
        foodProperties = properties.foodProperties;
        craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public Item asItem() { return this; }
    public CreativeModeTab getItemCategory() { return category; }
    public int getMaxStackSize() { return maxStackSize; }
    public Rarity getRarity() { return rarity; }
    public boolean m_41472_() { return foodProperties != null; }
    @Nullable public FoodProperties getFoodProperties() { return foodProperties; }
    @Nullable public final Item m_41469_() { return craftingRemainingItem; }
    public boolean m_41470_() { return craftingRemainingItem != null; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Forge: what is left in the crafting grid. */
    public ItemStack getContainerItem(ItemStack stack) {
        return m_41470_() ? new ItemStack(m_41469_()) : ItemStack.f_41583_;
    }

    @Override public String toString() { return String.valueOf(getRegistryName()); }

    /**
     * Carries no durability, fire resistance or repair settings, which Minecraft's Properties also
     * hold.
     */
    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        Item craftingRemainingItem;

        public Properties m_41491_(@Nullable CreativeModeTab tab) { category = tab; return this; }
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41497_(Rarity value) { rarity = value; return this; }
        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
        public Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
    }
}
