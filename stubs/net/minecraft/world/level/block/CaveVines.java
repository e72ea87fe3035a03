// Stand-in for Minecraft's CaveVines: glow berries on a vine.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public interface CaveVines {
    BooleanProperty f_152949_ = BlockStateProperties.BERRIES;

    static boolean m_152951_(BlockState state) { return state.hasProperty(f_152949_) && state.m_61143_(f_152949_); }
}
