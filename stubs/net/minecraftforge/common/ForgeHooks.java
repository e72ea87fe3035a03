// Stand-in for Forge's ForgeHooks: crop growth (no listener changes it here) and the looting level of a kill.
package net.minecraftforge.common;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public class ForgeHooks {
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) { return def; }
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {}

    /** The killer's looting enchantment is 0 in the stand-in; listeners may change it. */
    public static int getLootingLevel(LivingEntity target, @Nullable Entity killer, @Nullable DamageSource cause) {
        LootingLevelEvent event = new LootingLevelEvent(target, cause, 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getLootingLevel();
    }
}
