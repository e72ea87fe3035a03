// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter, LevelHeightAccessor {
    boolean m_5776_();
    Holder<Biome> m_204166_(BlockPos pos);

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
