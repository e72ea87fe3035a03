package com.cysavia.cysavia.init;

import com.cysavia.cysavia.client.model.ModelFoxcrow;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CysaviaModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// This must be registered before FoxcrowRenderer bakes LAYER_LOCATION, or the lookup
		// fails.
		event.registerLayerDefinition(ModelFoxcrow.LAYER_LOCATION, ModelFoxcrow::createBodyLayer);
	}
}
