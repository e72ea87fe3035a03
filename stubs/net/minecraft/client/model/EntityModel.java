// Stand-in for Minecraft's EntityModel: the model of an entity, posed each frame; no drawing.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public boolean young;

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
