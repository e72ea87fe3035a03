// Stand-in for Minecraft's BoneMealItem: grows a bonemealable block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof BonemealableBlock block && block.m_7370_(level, pos, state, level.f_46443_)) {
            if (level instanceof ServerLevel serverLevel) {
                if (block.isBonemealSuccess(level, level.f_46441_, pos, state)) block.m_7719_(serverLevel, level.f_46441_, pos, state);
                context.getItemInHand().m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Minecraft tries to grow seagrass or coral in water before passing; this stub always
        // passes.
        return InteractionResult.PASS;
    }
}
