// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block behaviour, plus the state base.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    /**
     * Does nothing; Minecraft's default passes a random tick on to the block's scheduled-tick
     * method.
     */
    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random) {}
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.m_49796_(0, 0, 0, 16, 16, 16); }
    public long m_7799_(BlockState state, BlockPos pos) { return Mth.m_14130_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public boolean isRandomlyTicking(BlockState state) { return properties.randomTicks; }

    public static class Properties {
        final Material material;
        boolean hasCollision = true, randomTicks;
        float destroyTime = 1;
        SoundType soundType = SoundType.STONE;

        private Properties(Material material) { this.material = material; }

        public static Properties m_60939_(Material material) { return new Properties(material); }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60966_() { destroyTime = 0; return this; }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        private static final AtomicInteger NEXT_ID = new AtomicInteger();
        private final int id = NEXT_ID.getAndIncrement();

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

        private BlockState self() { return (BlockState) this; }
        public int getId() { return id; }
        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean m_204336_(TagKey<Block> tag) { return tag.contains(ForgeRegistries.BLOCKS.getKey(owner)); }
        public Material m_60767_() { return owner.properties.material; }
        public boolean m_60795_() { return owner.properties.material == Material.AIR; }
        public boolean hasCollision() { return owner.properties.hasCollision; }
        public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.canSurvive(self(), level, pos); }
        public BlockState updateShape(Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return owner.m_7417_(self(), direction, neighbour, level, pos, neighbourPos); }
        public boolean isRandomlyTicking() { return owner.isRandomlyTicking(self()); }
        public void randomTick(ServerLevel level, BlockPos pos, Random random) { owner.m_7455_(self(), level, pos, random); }
        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(self(), level, hit.getBlockPos(), player, hand, hit); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.m_5940_(self(), level, pos, CollisionContext.empty()); }
    }
}
