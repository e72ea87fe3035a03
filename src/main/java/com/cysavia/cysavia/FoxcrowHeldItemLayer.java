/*
 * Client-only render layer that draws the foxcrow's MAINHAND item at its head on every render
 * call, whatever the stack holds. It follows the same pose steps as FoxcrowHeadSlotLayer, with
 * four differences: pitch comes from getAdjustedHeadPitch, the third-axis offsets are larger
 * negatives, only m_6162_ foxcrows are rescaled, and the final turn is -90 degrees instead of 180.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.client.model.ModelFoxcrow;
import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FoxcrowHeldItemLayer extends RenderLayer<FoxcrowEntity, ModelFoxcrow<FoxcrowEntity>> {
    public FoxcrowHeldItemLayer(RenderLayerParent<FoxcrowEntity, ModelFoxcrow<FoxcrowEntity>> renderLayerIn) {
        super(renderLayerIn);
    }

    @Override
    public void m_6494_(PoseStack poseStackIn, MultiBufferSource multiBufferIn, int packedLightIn, FoxcrowEntity foxcrowIn, float limbSwingIn, float limbSwingAmountIn, float partialTicksIn, float ageInTicksIn, float netHeadYawIn, float headPitchIn) {
        // No slot check guards this layer, so the pose work and render call run even for an empty
        // stack.
        poseStackIn.m_85836_();
        if (foxcrowIn.m_6162_()) {
            poseStackIn.m_85837_(0.0D, 0.34D, 0.125F);
        }

        poseStackIn.m_85837_(this.m_117386_().head.f_104200_ / 16.0F, this.m_117386_().head.f_104201_ / 16.0F, this.m_117386_().head.f_104202_ / 16.0F);
        poseStackIn.m_85845_(Vector3f.f_122227_.m_122270_(foxcrowIn.getHeadRoll(partialTicksIn)));
        poseStackIn.m_85845_(Vector3f.f_122225_.m_122240_(netHeadYawIn));
        // Pitch comes from getAdjustedHeadPitch(headPitchIn, netHeadYawIn) through m_122270_,
        // unlike the head slot layer, which multiplies headPitchIn by a modifier and uses
        // m_122240_.
        poseStackIn.m_85845_(Vector3f.f_122223_.m_122270_(foxcrowIn.getAdjustedHeadPitch(headPitchIn, netHeadYawIn)));
        if (foxcrowIn.m_6162_()) {
            poseStackIn.m_85841_(0.75F, 0.75F, 0.75F);
            // The scale is applied first, so -0.6D moves 0.45 in unscaled units (0.6 times 0.75),
            // matching the adult's -0.45D.
            poseStackIn.m_85837_(0.00125F, 0.125F, -0.6D);
        } else {
            poseStackIn.m_85837_(0.00125F, 0.125F, -0.45D);
        }

        // Turns the stack -90 degrees about f_122223_, the same axis as the pitch, before drawing
        // it with the GROUND transform.
        poseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));

        ItemStack itemstack = foxcrowIn.m_6844_(EquipmentSlot.MAINHAND);
        Minecraft.m_91087_().m_91292_().m_109322_(foxcrowIn, itemstack, ItemTransforms.TransformType.GROUND, false, poseStackIn, multiBufferIn, packedLightIn);
        // Pairs with the push above so later layers start from an unchanged pose.
        poseStackIn.m_85849_();
    }
}
