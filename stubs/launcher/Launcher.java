// Stand-in launcher (part of the host stand-in, not the mod): starts the mod as Forge does when the game starts.
package launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Launcher {
    /** The overworld biomes the stand-in knows; each gets a BiomeLoadingEvent at server start. */
    public static final List<String> BIOMES = List.of("plains", "forest", "taiga", "old_growth_pine_taiga", "old_growth_spruce_taiga",
            "snowy_taiga", "snowy_plains", "ice_spikes", "grove", "meadow", "desert", "savanna", "badlands", "wooded_badlands", "jungle");
    public static final List<VillagerProfession> PROFESSIONS = List.of(VillagerProfession.f_35586_, VillagerProfession.f_35587_, VillagerProfession.f_35588_,
            VillagerProfession.f_35589_, VillagerProfession.f_35590_, VillagerProfession.f_35591_, VillagerProfession.f_35592_, VillagerProfession.f_35593_,
            VillagerProfession.f_35594_, VillagerProfession.f_35595_, VillagerProfession.f_35597_, VillagerProfession.f_35598_, VillagerProfession.f_35599_);

    static {
        // The real host ships a log4j implementation; the stand-in logs through log4j-api's simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static String modId;
    public static Map<EntityType<?>, EntityRenderer<?>> renderers;

    public final MinecraftServer server = new MinecraftServer();
    public final Map<ResourceLocation, List<MobSpawnSettings.SpawnerData>> spawns = new LinkedHashMap<>();
    public final Map<VillagerProfession, Map<Integer, List<VillagerTrades.ItemListing>>> trades = new LinkedHashMap<>();

    public static void main(String[] args) {
        Launcher launcher = start(Paths.get("config"));
        System.out.println("Mod " + modId + " loaded");
        ForgeRegistries.ITEMS.getEntries().stream().filter(e -> e.getKey().getNamespace().equals(modId)).forEach(e -> System.out.println("item " + e.getKey()));
        ForgeRegistries.BLOCKS.getEntries().stream().filter(e -> e.getKey().getNamespace().equals(modId)).forEach(e -> System.out.println("block " + e.getKey()));
        ForgeRegistries.ENTITIES.getEntries().stream().filter(e -> e.getKey().getNamespace().equals(modId))
                .forEach(e -> System.out.println("entity type " + e.getKey() + " attributes " + DefaultAttributes.SUPPLIERS.get(e.getValue()).values()));
        CreativeModeTab.TABS.forEach(tab -> System.out.println("creative tab " + tab.getRecipeFolderName() + " icon " + tab.getIconItem()));
        ModLoadingContext.get().getConfigs().forEach(c -> System.out.println("config " + c.getType() + " " + Paths.get("config", c.getFileName()).toAbsolutePath()));
        launcher.spawns.forEach((biome, list) -> System.out.println("biome " + biome + " spawns " + list));
        launcher.trades.forEach((profession, byLevel) -> byLevel.forEach((level, list) -> list.forEach(listing -> {
            var offer = listing.getOffer(null, launcher.server.overworld().f_46441_);
            System.out.println("trade " + profession.name() + " level " + level + ": " + offer.costA() + " -> " + offer.result() + ", uses " + offer.maxUses() + ", xp " + offer.xp());
        })));
        renderers.forEach((type, renderer) -> System.out.println("renderer " + type + " " + renderer.getClass().getName()));
    }

    /**
     * Starts the game: the first call loads the mod (construction, registries, common and client setup); every call then loads the
     * config files from configDir (writing missing ones) and starts a new server, which posts BiomeLoadingEvent and VillagerTradesEvent.
     */
    public static synchronized Launcher start(Path configDir) {
        boolean first = modId == null;
        if (first) loadMod();
        // Loads configs of every type from configDir on each start, whereas Forge loads server
        // configs from each world's serverconfig folder when the server starts.
        ModLoadingContext.get().getConfigs().forEach(config -> config.load(configDir));
        if (first) setUp();
        return new Launcher();
    }

    private Launcher() {
        for (String biome : BIOMES) {
            BiomeLoadingEvent event = new BiomeLoadingEvent(new ResourceLocation(biome));
            MinecraftForge.EVENT_BUS.post(event);
            List<MobSpawnSettings.SpawnerData> list = event.getSpawns().getSpawner(MobCategory.CREATURE);
            if (!list.isEmpty()) spawns.put(event.getName(), list);
        }
        for (VillagerProfession profession : PROFESSIONS) {
            VillagerTradesEvent event = new VillagerTradesEvent(profession);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.getTrades().values().stream().anyMatch(list -> !list.isEmpty())) trades.put(profession, event.getTrades());
        }
    }

    private static void loadMod() {
        List<Class<?>> classes = scanModClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class found"));
        modId = modClass.getAnnotation(Mod.class).value();
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().isEmpty() && !subscriber.modid().equals(modId)) continue;
            if (!List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        // Only the block, item and entity registries get a Register event here; Forge posts one
        // for every registry.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
    }

    private static void setUp() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();
        Map<EntityType<?>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.SUPPLIERS.putAll(attributes);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers = EntityRenderers.createEntityRenderers();
    }

    /** The classes of the mod: every class beside META-INF/mods.toml outside the stand-in's packages, found as Forge's scan finds them. */
    private static List<Class<?>> scanModClasses() {
        try {
            Path root = Paths.get(Launcher.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    if (Stream.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "launcher.").noneMatch(name::startsWith)) {
                        classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                    }
                }
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
