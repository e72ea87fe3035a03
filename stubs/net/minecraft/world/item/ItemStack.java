// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

/**
 * Holds no tag or damage, unlike Minecraft's ItemStack, so copy and split keep only the item and
 * count.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_41614_() { return m_41720_().m_41472_(); }
    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }
    public Rarity getRarity() { return m_41720_().getRarity(); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(); }
    public ItemStack copy() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = new ItemStack(m_41720_(), taken);
        m_41774_(taken);
        return split;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
