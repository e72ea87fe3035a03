package com.cysavia.cysavia.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FoxcrowHaloItem extends Item {
	/**
	 * Passes null where most items pass TAB_CYSAVIA; RARE, 1 instead of 64.
	 */
	public FoxcrowHaloItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
