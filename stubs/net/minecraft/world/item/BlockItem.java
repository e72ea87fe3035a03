// Stand-in for Minecraft's BlockItem: places its block on the face used, where it can survive.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }


    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = level.m_8055_(context.getClickedPos()).m_60795_() ? context.getClickedPos() : context.getClickedPos().relative(context.getClickedFace());
        // Always places the block's default state; Minecraft asks the block for its placement
        // state from the click.
        BlockState state = block.m_49966_();
        if (!level.m_8055_(pos).m_60795_() || !state.m_60710_(level, pos)) return InteractionResult.FAIL;
        level.m_7731_(pos, state, 11);
        if (!context.getPlayer().m_150110_().f_35937_) context.getItemInHand().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
