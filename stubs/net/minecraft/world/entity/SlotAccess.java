// Stand-in for Minecraft's SlotAccess: one slot of an inventory.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    SlotAccess NULL = () -> ItemStack.f_41583_;

    ItemStack m_142196_();
}
