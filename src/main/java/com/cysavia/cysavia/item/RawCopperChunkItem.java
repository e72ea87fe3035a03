/*
 * Plain non-food item with TAB_CYSAVIA, 64 and COMMON, the same properties RawGoldChunkItem and
 * RawIronChunkItem pass.
 */
package com.cysavia.cysavia.item;

import com.cysavia.cysavia.init.CysaviaModTabs;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RawCopperChunkItem extends Item {
	public RawCopperChunkItem() {
		super(new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA).m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
