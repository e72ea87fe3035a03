/*
 * Defines an item built with TAB_CYSAVIA, 64 and Rarity.COMMON that overrides m_41470_ to return
 * true and supplies a container item.
 */
package com.cysavia.cysavia.item;

import com.cysavia.cysavia.init.CysaviaModTabs;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class BowlOfCornKernelsItem extends Item {
	public BowlOfCornKernelsItem() {
		super(new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA).m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public boolean m_41470_() {
		return true;
	}

	/**
	 * Ignores the given stack and builds a new stack of Items.f_42399_ on every call, so no
	 * instance is shared.
	 */
	public ItemStack getContainerItem(ItemStack itemstack) {
		return new ItemStack(Items.f_42399_);
	}
}
