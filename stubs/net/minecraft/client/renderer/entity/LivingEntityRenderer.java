// Stand-in for Minecraft's LivingEntityRenderer: a model and its layers, posed and run as the game renders a frame; no drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M getModel() { return model; }

    // Head turned with the body (net yaw 0) and no walk cycle: the entity keeps no body rotation or limb swing.
    public void render(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        model.young = entity.m_6162_();
        float age = entity.f_19797_ + partialTicks, pitch = entity.m_146909_();
        pose.m_85845_(Vector3f.f_122225_.m_122240_(180.0F - entity.m_146908_()));
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.m_85837_(0.0D, -1.501F, 0.0D);
        model.m_6839_(entity, 0, 0, partialTicks);
        model.m_6973_(entity, 0, 0, age, 0, pitch);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTicks, age, 0, pitch);
        pose.m_85849_();
    }
}
