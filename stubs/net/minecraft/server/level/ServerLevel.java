// Stand-in for Minecraft's ServerLevel: ticks its entities and random-ticks blocks on demand.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(MinecraftServer server) { super(server, false); }

    @Override public ServerLevel getLevel() { return this; }

    @Nullable public Entity m_8791_(UUID uuid) { return getEntity(uuid); }

    /**
     * Always true; Minecraft checks that the chunks around center are loaded.
     */
    public boolean isAreaLoaded(BlockPos center, int range) { return true; }

    /** One game tick: every entity ticks, removed ones leave the level. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.isRandomlyTicking()) state.randomTick(this, pos, f_46441_);
    }
}
