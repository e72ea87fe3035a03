// Stand-in for Minecraft's Player: 36 inventory slots (0-8 the hotbar), off hand, armour, abilities, messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;
    public final List<Component> messages = new ArrayList<>();
    private final Map<EquipmentSlot, ItemStack> otherSlots = new EnumMap<>(EquipmentSlot.class);
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public Abilities m_150110_() { return abilities; }
    /**
     * Every message is kept in the list and the action-bar flag is ignored, where Minecraft shows
     * it on the player's screen.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? items[selected] : otherSlots.getOrDefault(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) items[selected] = stack; else otherSlots.put(slot, stack);
    }

    @Override
    public SlotAccess m_141942_(int slot) {
        return slot >= 0 && slot < items.length ? () -> items[slot] : super.m_141942_(slot);
    }
}
