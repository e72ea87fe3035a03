// Stand-in for Minecraft's ItemBlockRenderTypes: the render type set for each block, solid by default.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPES = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { TYPES.put(block, type); }
    public static RenderType getChunkRenderType(BlockState state) { return TYPES.getOrDefault(state.m_60734_(), RenderType.solid()); }
}
