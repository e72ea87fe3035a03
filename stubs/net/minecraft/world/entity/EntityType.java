// Stand-in for Minecraft's EntityType: a factory, category and size; the vanilla types the mod meets.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<Rabbit> f_20517_ = register("rabbit", Builder.m_20704_(Rabbit::new, MobCategory.CREATURE).m_20699_(0.4F, 0.5F));
    public static final EntityType<Cat> CAT = register("cat", Builder.m_20704_(Cat::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Fox> FOX = register("fox", Builder.m_20704_(Fox::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Villager> VILLAGER = register("villager", Builder.m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory; this.category = category; this.width = width; this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITIES.register(new ResourceLocation(id), type);
        return type;
    }

    @Nullable public T m_20615_(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public ResourceLocation getDefaultLootTable() {
        ResourceLocation id = ForgeRegistries.ENTITIES.getKey(this);
        return new ResourceLocation(id.getNamespace(), "entities/" + id.getPath());
    }

    /** What a spawn egg does: create, place, finalize and add the entity. */
    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Unlike Minecraft, the head and body yaw are not set to match and no ambient sound plays
        // after finalizing.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.nextFloat() * 360, 0);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.getCurrentDifficultyAt(pos), reason, null, null);
        level.m_7967_(entity);
        return entity;
    }

    @Override public String toString() { return "EntityType{" + ForgeRegistries.ENTITIES.getKey(this) + "}"; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /**
         * These four setters drop their argument; in Forge they shape how the entity is tracked,
         * synced and made on clients.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public Builder<T> setTrackingRange(int range) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return this; }
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) { return this; }
        /**
         * The id is ignored here; Minecraft checks it against the data fixer's entity types.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
