/*
 * Entry point of the cysavia mod. Its constructor loads the creative tab, attaches the item, block
 * and entity deferred registers to the mod event bus and registers CysaviaConfig.SPEC. A shared
 * SimpleChannel hands out message ids in call order through addNetworkMessage. Two nested
 * subscriber classes react to Forge bus events: one adds a foxcrow spawn entry to biomes named in
 * one of the three configured tiers. The other sets the looting level for certain rabbit deaths
 * involving a FoxcrowEntity.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.block.CornStalkBottomBlock;
import com.cysavia.cysavia.block.CornStalkTopBlock;
import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.cysavia.cysavia.init.CysaviaModEntities;
import com.cysavia.cysavia.init.CysaviaModItems;
import com.cysavia.cysavia.init.CysaviaModTabs;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("cysavia")
public class CysaviaMod
{
    public static final Logger LOGGER = LogManager.getLogger(CysaviaMod.class);
    public static final String MODID = "cysavia";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server both report "1" and accept only a peer whose version string equals it. Any
     * change to PROTOCOL_VERSION makes builds with different values refuse each other.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> {return PROTOCOL_VERSION;}, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Ids come from this counter in call order. Client and server must register the same message
     * types in the same order, or a packet decodes as the wrong type.
     */
    private static int messageID = 0;

    /**
     * Every DeferredRegister has to be attached to the mod bus here, during construction; a
     * register left out never adds its entries.
     */
    public CysaviaMod() {
        CysaviaModTabs.load();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        CysaviaModItems.REGISTRY.register(bus);
        CysaviaItems.SPECIAL_REGISTRY.register(bus);
        CysaviaBlocks.SPECIAL_REGISTRY.register(bus);
        CysaviaModEntities.REGISTRY.register(bus);
        // Registered as COMMON, so one file, cysavia-common.toml, is read on both client and
        // server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CysaviaConfig.SPEC, MODID + "-common.toml");
    }

    /**
     * The first call gets id 0, the next gets 1, and so on, because the id is read before it is
     * incremented.
     */
    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder,
                                             Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

    public class CysaviaItems {
        public static final DeferredRegister<Item> SPECIAL_REGISTRY = DeferredRegister.<Item>create(ForgeRegistries.ITEMS, MODID);
        /**
         * ForgeSpawnEggItem takes the entity RegistryObject itself rather than its value, so the
         * entity type need not be resolved when this supplier runs. The two hex values are the
         * egg's base and spot colours.
         */
        public static final RegistryObject<Item> FOXCROW_SPAWN_EGG = SPECIAL_REGISTRY.register("foxcrow_spawn_egg",
                () -> new ForgeSpawnEggItem(CysaviaModEntities.FOXCROW, 0xDF682D, 0x2D2320, new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA)));
        /**
         * get() is called on the block only inside the supplier, which Forge runs after blocks are
         * registered. Resolving it when the class loads would fail because the block is not
         * registered yet.
         */
        public static final RegistryObject<Item> CORN_KERNELS = SPECIAL_REGISTRY.register("corn_kernels",
                () -> new ItemNameBlockItem(CysaviaBlocks.CORN_STALK_BOTTOM.get(), new Item.Properties().m_41491_(CysaviaModTabs.TAB_CYSAVIA)));
    }

    public class CysaviaBlocks {
        /**
         * Only the key is created here. The blocks it holds come from a block tag file with the
         * path foxcrow_dig_blocks under the cysavia namespace.
         */
        public static final TagKey<Block> FOXCROW_DIG_BLOCKS = BlockTags.create(new ResourceLocation(MODID, "foxcrow_dig_blocks"));
        /**
         * The tag path "cysavia_spawnable_on" differs from the field name. The block tag JSON
         * must use that exact path under the cysavia namespace.
         */
        public static final TagKey<Block> FOXCROW_SPAWNABLE_ON = BlockTags.create(new ResourceLocation(MODID, "cysavia_spawnable_on"));

        public static final DeferredRegister<Block> SPECIAL_REGISTRY = DeferredRegister.<Block>create(ForgeRegistries.BLOCKS, MODID);
        /**
         * Both stalk halves are built from an identical property chain, so changing only one makes
         * the two blocks behave differently.
         */
        public static final RegistryObject<Block> CORN_STALK_BOTTOM = SPECIAL_REGISTRY.register("corn_stalk_bottom", () ->
                new CornStalkBottomBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_)));
        public static final RegistryObject<Block> CORN_STALK_TOP = SPECIAL_REGISTRY.register("corn_stalk_top", () ->
                new CornStalkTopBlock(BlockBehaviour.Properties.m_60939_(Material.f_76300_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_)));

    }

    /**
     * No bus is named, so Forge's default FORGE bus is the one that delivers BiomeLoadingEvent
     * here.
     */
    @Mod.EventBusSubscriber(modid = MODID)
    public class ModEvents {
        // Pack bounds are ordered with min/max so a swapped config still gives a valid range
        @SubscribeEvent
        public static void addLivingEntityToBiomes(final BiomeLoadingEvent event) {
            // In the else-if chain, the first matching tier wins. With the default lists,
            // minecraft:taiga reaches only the uncommon branch and gets weight 8 with packs of 1
            // to 3, while a biome in no list gets no entry.
            if (isCommonBiome(event.getName())) {
                // The entry is added to the biome's CREATURE spawners, so the weight competes with
                // that category's other entries.
                event.getSpawns().getSpawner(MobCategory.CREATURE).add(
                        new MobSpawnSettings.SpawnerData(CysaviaModEntities.FOXCROW.get(), CysaviaConfig.COMMON_WEIGHT.get(),
                                Math.min(CysaviaConfig.COMMON_PACK_MIN.get(),  CysaviaConfig.COMMON_PACK_MAX.get()),
                                Math.max(CysaviaConfig.COMMON_PACK_MIN.get(),  CysaviaConfig.COMMON_PACK_MAX.get())));
            } else if (isUncommonBiome(event.getName())) {
                event.getSpawns().getSpawner(MobCategory.CREATURE).add(
                        new MobSpawnSettings.SpawnerData(CysaviaModEntities.FOXCROW.get(), CysaviaConfig.UNCOMMON_WEIGHT.get(),
                                Math.min(CysaviaConfig.UNCOMMON_PACK_MIN.get(),  CysaviaConfig.UNCOMMON_PACK_MAX.get()),
                                Math.max(CysaviaConfig.UNCOMMON_PACK_MIN.get(),  CysaviaConfig.UNCOMMON_PACK_MAX.get())));
            } else if (isRareBiome(event.getName())) {
                event.getSpawns().getSpawner(MobCategory.CREATURE).add(
                        new MobSpawnSettings.SpawnerData(CysaviaModEntities.FOXCROW.get(), CysaviaConfig.RARE_WEIGHT.get(),
                                Math.min(CysaviaConfig.RARE_PACK_MIN.get(),  CysaviaConfig.RARE_PACK_MAX.get()),
                                Math.max(CysaviaConfig.RARE_PACK_MIN.get(),  CysaviaConfig.RARE_PACK_MAX.get())));
            }
        }

        /**
         * The full namespaced id, for example minecraft:meadow, is compared to each configured
         * string with equals. The config is read afresh on every call.
         */
        private static boolean isCommonBiome(ResourceLocation biomeIn) {
            return CysaviaConfig.COMMON_BIOMES.get().contains(biomeIn.toString());
        }

        private static boolean isUncommonBiome(ResourceLocation biomeIn) {
            return CysaviaConfig.UNCOMMON_BIOMES.get().contains(biomeIn.toString());
        }

        private static boolean isRareBiome(ResourceLocation biomeIn) {
            return CysaviaConfig.RARE_BIOMES.get().contains(biomeIn.toString());
        }
    }

    /**
     * The FORGE bus is named explicitly here; it is also the default that ModEvents relies on.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class ForgeEvents {

        @SubscribeEvent
        public static void lootingLevelEvent(LootingLevelEvent eventIn) {
            // Both conditions must hold. For any other victim, or a damage source whose m_7639_ is
            // not a FoxcrowEntity, the event's looting level is left unchanged.
            if (eventIn.getEntityLiving() instanceof Rabbit && eventIn.getDamageSource().m_7639_() instanceof FoxcrowEntity) {
                // This overwrites the incoming level rather than adding to it, so such a rabbit's
                // drops use looting 5 whatever level the event carried.
                eventIn.setLootingLevel(5);
            }
        }
    }
}
