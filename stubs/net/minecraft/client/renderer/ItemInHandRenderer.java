// Stand-in for Minecraft's ItemInHandRenderer: records each item it is asked to draw; no drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public record Drawn(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, List<String> pose) {}
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light) {
        // The leftHand flag, buffers and light are ignored; empty stacks are skipped, as in
        // Minecraft.
        if (!stack.m_41619_()) drawn.add(new Drawn(entity, stack, type, List.copyOf(pose.last())));
    }
}
