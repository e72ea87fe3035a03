/*
 * Listens on the Forge bus for trade table construction and adds corn trades to the farmer
 * profession. It appends to levels 1 to 3 and leaves the existing vanilla offers in place.
 */
package com.cysavia.cysavia.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CysaviaModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if(event.getType() == VillagerProfession.f_35590_) { //FARMER
			// The villager buys 25 corn ears for one emerald, with up to 16 uses, 5 experience and
			// a 0.05 price multiplier.
			event.getTrades().get(1).add(//NOVICE (Level 1)
					new BasicItemListing(
							new ItemStack(CysaviaModItems.CORN_EAR.get(), 25),
							new ItemStack(Items.f_42616_), //EMERALD
							16, 5, 0.05f
							)
					);
			// This is the reverse direction: one emerald buys 4 corn ears, with 12 uses and only 1
			// experience.
			event.getTrades().get(2).add(//APPRENTICE (Level 2)
					new BasicItemListing(
						new ItemStack(Items.f_42616_), //EMERALD
						new ItemStack(CysaviaModItems.CORN_EAR.get(), 4),
						12, 1, 0.05f
					)
			);
			// One emerald buys 2 cornbread, with 12 uses and 5 experience.
			event.getTrades().get(2).add(//APPRENTICE (Level 2)
					new BasicItemListing(
							new ItemStack(Items.f_42616_), //EMERALD
							new ItemStack(CysaviaModItems.CORNBREAD.get(), 2),
							12, 5, 0.05f
							)
					);
			// One emerald buys a single sweet berry cornbread on the same terms as the cornbread
			// trade.
			event.getTrades().get(3).add(//JOURNEYMAN (Level 3)
					new BasicItemListing(
							new ItemStack(Items.f_42616_), //EMERALD
							new ItemStack(CysaviaModItems.SWEET_BERRY_CORNBREAD.get()),
							12, 5, 0.05f
							)
					);
		}
	}
}
