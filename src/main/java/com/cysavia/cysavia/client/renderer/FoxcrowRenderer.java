package com.cysavia.cysavia.client.renderer;

import com.cysavia.cysavia.FoxcrowHeadSlotLayer;
import com.cysavia.cysavia.FoxcrowHeldItemLayer;
import com.cysavia.cysavia.client.model.ModelFoxcrow;
import com.cysavia.cysavia.entity.FoxcrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * The held-item layer is attached before the head-slot layer, so keep this order if one should
 * draw over the other.
 */
public class FoxcrowRenderer extends MobRenderer<FoxcrowEntity, ModelFoxcrow<FoxcrowEntity>> {
	public FoxcrowRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius. The model comes from ModelFoxcrow.LAYER_LOCATION, which
		// CysaviaModModels registers.
		super(context, new ModelFoxcrow<>(context.m_174023_(ModelFoxcrow.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new FoxcrowHeldItemLayer(this));
		this.m_115326_(new FoxcrowHeadSlotLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(FoxcrowEntity entity) {
		// For a texture path "x", this yields cysavia:textures/entities/foxcrow_x.png. The path
		// must hold only characters valid in a resource location, or this throws.
		return new ResourceLocation("cysavia:textures/entities/foxcrow_" + entity.getFoxcrowTexturePath() + ".png");
	}

}
