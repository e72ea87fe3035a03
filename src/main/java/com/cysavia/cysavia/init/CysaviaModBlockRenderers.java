/*
 * Runs only on the client during client setup and gives the two corn stalk blocks the same render
 * layer, taken from RenderType.m_110463_().
 */
package com.cysavia.cysavia.init;

import com.cysavia.cysavia.CysaviaMod;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CysaviaModBlockRenderers {
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// Both blocks are read with get(), which only works because client setup fires after block
		// registration has finished.
		ItemBlockRenderTypes.setRenderLayer(CysaviaMod.CysaviaBlocks.CORN_STALK_BOTTOM.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(CysaviaMod.CysaviaBlocks.CORN_STALK_TOP.get(), RenderType.m_110463_());
	}
}
