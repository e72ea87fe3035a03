// Stand-in for Minecraft's Level: block states by position, entities, a settable biome and brightness; sounds, particles and level events are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final Random f_46441_ = new Random();
    public final boolean f_46443_;
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public Biome biome = new Biome(new ResourceLocation("plains"));
    public int brightness = 15;
    public boolean mobGriefing = true;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    private int updateDepth;

    protected Level(MinecraftServer server, boolean clientSide) { this.server = server; this.f_46443_ = clientSide; }

    /**
     * Unset positions read as air at any height; Minecraft gives void air outside the build
     * height.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos.immutable(), state);
        // Only neighbour shapes update; flags 1 and 2 are ignored, so no neighbour block updates
        // or client sync as in Minecraft.
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.updateShape(direction.getOpposite(), state, this, neighbourPos, pos);
                if (updated != neighbour) m_7731_(neighbourPos, updated, flags & ~32);
            }
            updateDepth--;
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Returns the brightness field everywhere, ignoring position and sky darkening.
     */
    @Override public int m_45524_(BlockPos pos, int skyDarken) { return brightness; }
    @Override public boolean m_5776_() { return f_46443_; }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return Holder.direct(biome); }
    @Override public int m_141937_() { return -64; }
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    @Override
    public boolean m_45756_(Entity entity, AABB box) {
        // Tests only each cell's material, not block shapes, other entities or the world border as
        // Minecraft does.
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (m_8055_(new BlockPos(x, y, z)).m_60767_().m_76333_()) return false;
        return true;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public List<Entity> getEntities() { return entities; }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_142469_().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    @Override public List<Player> players() { return m_6443_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true); }

    @Nullable
    public Entity getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.m_142081_().equals(uuid) && !e.isRemoved()).findFirst().orElse(null);
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) { return getEntity(uuid) instanceof Player player ? player : null; }

    /**
     * These only record the sound, particle or event id; nothing is played or sent.
     */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    @Override public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
    @Override public void m_46796_(int eventId, BlockPos pos, int data) { levelEvents.add(eventId); }

    /**
     * Runs the entity's handler at once, where a Minecraft server level sends the event to
     * clients.
     */
    public void m_7605_(Entity entity, byte event) { entity.m_7822_(event); }

    @Override @Nullable public MinecraftServer m_142572_() { return server; }
}
