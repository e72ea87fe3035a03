/*
 * Declares the popcorn bowl as a plain Item whose behaviour comes only from the properties fixed
 * in its constructor: the Cysavia tab, 64, Rarity.COMMON and a food component.
 */
package com.cysavia.cysavia.item;

import com.cysavia.cysavia.init.CysaviaModTabs;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BowlOfPopcornItem extends Item {
	/**
	 * Values 4 and 0.3F sit between CornEarItem's 2/0.2F and SweetBerryCornbreadItem's 8/0.6F.
	 */
	public BowlOfPopcornItem() {
		super(new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA).m_41487_(64).m_41497_(Rarity.COMMON)
				.m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_()));
	}
}
