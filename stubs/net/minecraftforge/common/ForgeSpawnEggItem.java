// Stand-in for Forge's ForgeSpawnEggItem: used on a block, spawns its entity type above it.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    /**
     * Both colours are ignored here, while Forge keeps them for tinting the egg.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    public EntityType<?> getType() { return typeSupplier.get(); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos();
        BlockPos spawnPos = level.m_8055_(pos).hasCollision() ? pos.relative(context.getClickedFace()) : pos;
        // Unlike Minecraft's spawn egg, a clicked spawner is not given this mob and no game event
        // is sent, and a successful spawn only takes one egg.
        if (getType().spawn(level, spawnPos, MobSpawnType.SPAWN_EGG) != null) context.getItemInHand().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
