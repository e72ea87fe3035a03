/*
 * Holds the single creative tab, which stays null until load() runs. Anything reading TAB_CYSAVIA
 * before that call sees null.
 */
package com.cysavia.cysavia.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CysaviaModTabs {
	public static CreativeModeTab TAB_CYSAVIA;

	public static void load() {
		TAB_CYSAVIA = new CreativeModeTab("tabfoxcrows") {
			@Override
			public ItemStack m_6976_() {
				// The icon item is fetched lazily with get(), so the icon may be asked for only
				// after item registration.
				return new ItemStack(CysaviaModItems.FOXCROW_RED_RAVEN.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
