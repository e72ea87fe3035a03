/*
 * RARE item built with a null tab argument and 1 where tab items use 64.
 */
package com.cysavia.cysavia.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FoxcrowRedRavenItem extends Item {
	public FoxcrowRedRavenItem() {
		super(new Item.Properties().m_41491_(null).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
