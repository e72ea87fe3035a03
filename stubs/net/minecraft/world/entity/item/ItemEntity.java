// Stand-in for Minecraft's ItemEntity: a dropped stack with a pick-up delay and thrower.
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    @Nullable private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }
    public boolean m_32063_() { return pickupDelay > 0; }
    public void m_32052_(@Nullable UUID uuid) { thrower = uuid; }
    @Nullable public UUID getThrower() { return thrower; }

    /**
     * Keeps no age, so the item never despawns as in Minecraft after 6000 ticks; it goes only when
     * its stack is empty.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (item.m_41619_()) m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { pickupDelay = tag.m_128451_("PickupDelay"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("PickupDelay", pickupDelay); }
}
