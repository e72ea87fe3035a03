/*
 * Food item built with TAB_CYSAVIA, 64 and COMMON, like the mod's other tab items.
 */
package com.cysavia.cysavia.item;

import com.cysavia.cysavia.init.CysaviaModTabs;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CornEarItem extends Item {
	public CornEarItem() {
		super(new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA).m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.2F).m_38767_()));
	}
}
