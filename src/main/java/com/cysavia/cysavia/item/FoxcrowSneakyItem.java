/*
 * Same properties as FoxcrowRedRavenItem: null tab argument, 1 and Rarity.RARE.
 */
package com.cysavia.cysavia.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FoxcrowSneakyItem extends Item {
	public FoxcrowSneakyItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
