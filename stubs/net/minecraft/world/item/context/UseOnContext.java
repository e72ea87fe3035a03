// Stand-in for Minecraft's UseOnContext: a player using the item in a hand on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockHitResult hit) {
    public Level getLevel() { return getPlayer.f_19853_; }
    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public Direction getClickedFace() { return hit.getDirection(); }
    public ItemStack getItemInHand() { return getPlayer.m_21120_(getHand); }
}
