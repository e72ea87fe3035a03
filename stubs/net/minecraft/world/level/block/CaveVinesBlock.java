// Stand-in for Minecraft's CaveVinesBlock: a vine that may bear berries.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class CaveVinesBlock extends Block implements CaveVines {
    public CaveVinesBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().m_61124_(f_152949_, false));
    }

    /**
     * Registers only berries; Minecraft's block also has an age property.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_152949_); }
}
