/*
 * Client-only render layer that draws the foxcrow's HEAD slot item on its head, but only when that
 * item is Items.f_42683_. It pushes a pose and moves to the model head's pivot. It applies the
 * foxcrow's head roll, yaw and scaled pitch, then shifts and scales differently for m_6162_
 * foxcrows. Last, it turns the stack 180 degrees, renders it with the GROUND transform and pops
 * the pose.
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
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FoxcrowHeadSlotLayer extends RenderLayer<FoxcrowEntity, ModelFoxcrow<FoxcrowEntity>> {

    public FoxcrowHeadSlotLayer(RenderLayerParent<FoxcrowEntity, ModelFoxcrow<FoxcrowEntity>> renderLayerIn) {
        super(renderLayerIn);
    }

    @Override
    public void m_6494_(PoseStack poseStackIn, MultiBufferSource multiBufferIn, int packedLightIn, FoxcrowEntity foxcrowIn, float limbSwingIn, float limbSwingAmountIn, float partialTicksIn, float ageInTicksIn, float netHeadYawIn, float headPitchIn) {
        // The null check guards the m_41720_ call; the slot is read again below for rendering.
        if (foxcrowIn.m_6844_(EquipmentSlot.HEAD) != null && foxcrowIn.m_6844_(EquipmentSlot.HEAD).m_41720_() == Items.f_42683_) {
            poseStackIn.m_85836_();
            if (foxcrowIn.m_6162_()) {
                // This extra m_6162_ offset is applied before the head pivot and rotations, so it
                // is not turned with the head.
                poseStackIn.m_85837_(0.0D, 0.325D, 0.125F);
            }

            // Head part coordinates are divided by 16.0F to convert model pixel units to block
            // units.
            poseStackIn.m_85837_(this.m_117386_().head.f_104200_ / 16.0F, this.m_117386_().head.f_104201_ / 16.0F, this.m_117386_().head.f_104202_ / 16.0F);
            poseStackIn.m_85845_(Vector3f.f_122227_.m_122270_(foxcrowIn.getHeadRoll(partialTicksIn)));
            poseStackIn.m_85845_(Vector3f.f_122225_.m_122240_(netHeadYawIn));
            // Pitch is scaled by getHeadPitchModifier of the yaw, so the item's tilt depends on
            // how far the head is turned.
            poseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(headPitchIn * foxcrowIn.getHeadPitchModifier(netHeadYawIn)));
            if (foxcrowIn.m_6162_()) {
                // Scaling comes before the translate, so these offsets are in scaled units; the
                // adult branch's 0.125 at scale 1.25 works out to 0.15625.
                poseStackIn.m_85841_(0.9F, 0.9F, 0.9F);
                poseStackIn.m_85837_(0.00125F, 0.1F, -0.14D);
            } else {
                poseStackIn.m_85841_(1.25F, 1.25F, 1.25F);
                poseStackIn.m_85837_(0.00125F, 0.125F, -0.125D);
            }

            poseStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));

            ItemStack itemstack = foxcrowIn.m_6844_(EquipmentSlot.HEAD);
            Minecraft.m_91087_().m_91292_().m_109322_(foxcrowIn, itemstack, ItemTransforms.TransformType.GROUND, false, poseStackIn, multiBufferIn, packedLightIn);
            // Pairs with the push above so later layers start from an unchanged pose.
            poseStackIn.m_85849_();
        }
    }
}
