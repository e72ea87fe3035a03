/*
 * On the client, binds the registered foxcrow entity type to FoxcrowRenderer, whose constructor
 * receives the renderer context it needs to bake its model and add its layers.
 */
package com.cysavia.cysavia.init;

import com.cysavia.cysavia.client.renderer.FoxcrowRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CysaviaModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(CysaviaModEntities.FOXCROW.get(), FoxcrowRenderer::new);
	}
}
