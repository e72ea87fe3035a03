// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Only one collision query is declared here.
 */
public interface CollisionGetter {
    boolean m_45756_(Entity entity, AABB box);
}
