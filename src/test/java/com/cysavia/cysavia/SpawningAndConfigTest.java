/*
 * Exercises the mod's common config, biome spawners, spawn rules, farmer trades, looting and
 * packet channel by booting a server through Launcher.start against a fresh temporary config
 * folder. Config tests edit the generated TOML as plain text and boot again, so later edits in a
 * test build on earlier ones and each assertion sees the combined file. Spawner checks read
 * launcher.spawns, keyed by biome id. The looting test observes LootingLevelEvent through a static
 * field that a bus listener writes.
 */
package com.cysavia.cysavia;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.cysavia.cysavia.init.CysaviaModEntities;
import com.cysavia.cysavia.init.CysaviaModItems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawningAndConfigTest {
    @TempDir
    Path config;

    /**
     * Path of the TOML that the first start writes; it does not exist until Launcher.start has run
     * once in the test.
     */
    private Path file() { return config.resolve("cysavia-common.toml"); }

    /**
     * Reads the current file, swaps a literal substring and boots again. String.replace changes
     * nothing when the text is absent, so a changed default shows up only through the asserts that
     * follow, not as an error here.
     */
    private Launcher restartWith(String from, String to) throws Exception {
        Files.writeString(file(), Files.readString(file()).replace(from, to));
        return Launcher.start(config);
    }

    /**
     * Checks only the first spawner for the biome; for a biome with no entry the map lookup yields
     * null and get(0) throws instead of failing an assertion.
     */
    private static void assertSpawner(Launcher launcher, String biome, int weight, int min, int max) {
        SpawnerData data = launcher.spawns.get(new ResourceLocation(biome)).get(0);
        // Comparing one list of all three values puts weight, min and max into a single failure
        // message, labelled with the biome id.
        assertEquals(List.of(weight, min, max), List.of(data.weight, data.minCount, data.maxCount), biome);
        assertSame(CysaviaModEntities.FOXCROW.get(), data.type);
    }

    @Test
    void configFileIsWrittenAndEditsTakeEffect() throws Exception {
        // The first start writes the default file that the rest of the test reads and edits.
        Launcher.start(config);
        String text = Files.readString(file());
        assertTrue(text.contains("[Cysavia]") && text.contains("[Cysavia.Spawning]"));
        for (String key : List.of("foxcrow_liked_items", "foxcrow_loved_items", "player_steal_whitelist", "foxcrow_cold_biomes", "foxcrow_arid_biomes",
                "common_spawn_weight", "common_pack_min", "common_pack_max", "common_biomes", "uncommon_spawn_weight", "uncommon_pack_min",
                "uncommon_pack_max", "uncommon_biomes", "rare_spawn_weight", "rare_pack_min", "rare_pack_max", "rare_biomes")) {
            assertTrue(text.contains(key + " ="), key);
        }
        // Comment lines start with '#', so the spawn-weight description is written into the file
        // next to its key.
        assertTrue(text.contains("#The spawn rate for cysavia in common biomes"));
        assertFalse(FoxcrowEntity.isLikedItem(new ItemStack(Items.f_42616_)));

        // Its return is dropped: this edit matters only through the file, which the next restart
        // reads together with its own edit.
        restartWith("\"minecraft:sweet_berries\"", "\"minecraft:emerald\"");
        Launcher edited = restartWith("common_spawn_weight = 16", "common_spawn_weight = 5");
        // Weight 5 now applies to ice_spikes, while the pack sizes keep their defaults of 2 and 4.
        assertSpawner(edited, "minecraft:ice_spikes", 5, 2, 4);
        assertTrue(FoxcrowEntity.isLikedItem(new ItemStack(Items.f_42616_)));
        // The item that was liked by default is no longer liked, because its entry was replaced
        // rather than added to.
        assertFalse(FoxcrowEntity.isLikedItem(new ItemStack(Items.f_42780_)));

        // A weight of 5000 is not applied: the spawner reports 16, the default the file started
        // with, and packs stay 2 to 4.
        assertSpawner(restartWith("common_spawn_weight = 5", "common_spawn_weight = 5000"), "minecraft:ice_spikes", 16, 2, 4);
        // A bare number in place of an id string makes the liked-items check accept the default
        // item again.
        restartWith("\"minecraft:emerald\"", "3");
        assertTrue(FoxcrowEntity.isLikedItem(new ItemStack(Items.f_42780_)));
    }

    @Test
    void biomesGetOneSpawnerByListPrecedenceWithOrderedPackSizes() throws Exception {
        // Default lists give pine taiga 16/2/4, taiga 8/1/3 and desert 4/0/1, and give plains no
        // spawner.
        Launcher launcher = Launcher.start(config);
        assertSpawner(launcher, "minecraft:old_growth_pine_taiga", 16, 2, 4);
        assertSpawner(launcher, "minecraft:taiga", 8, 1, 3);
        assertSpawner(launcher, "minecraft:desert", 4, 0, 1);
        assertNull(launcher.spawns.get(new ResourceLocation("minecraft:plains")));

        // Taiga and plains go into the same list as desert, the one giving 4/0/1.
        restartWith("\"minecraft:desert\",", "\"minecraft:desert\", \"minecraft:taiga\", \"minecraft:plains\",");
        // Plains is also added next to grove, so both plains and taiga now sit in two lists.
        launcher = restartWith("\"minecraft:grove\",", "\"minecraft:grove\", \"minecraft:plains\",");
        // Taiga keeps 8/1/3 rather than taking the 4/0/1 of the list it was added to, and plains
        // gets the same values, so that list wins over the desert one.
        assertSpawner(launcher, "minecraft:taiga", 8, 1, 3);
        assertSpawner(launcher, "minecraft:plains", 8, 1, 3);
        // A biome in two lists still gets a single spawner, not one per list.
        assertEquals(1, launcher.spawns.get(new ResourceLocation("minecraft:plains")).size());

        // Min 7 against the default max of 4 comes out as 4 to 7 rather than being rejected, so
        // here the spawner ends with min below max.
        assertSpawner(restartWith("common_pack_min = 2", "common_pack_min = 7"), "minecraft:ice_spikes", 16, 4, 7);
    }

    @Test
    void foxcrowSpawnsOnlyOnTaggedBlocksThatAreBrightEnough() {
        // Only the overworld is used; the spawn position is at y 65, with the tested block placed
        // directly beneath it.
        ServerLevel level = Launcher.start(config).server.overworld();
        BlockPos pos = new BlockPos(0, 65, 0);
        level.m_7731_(pos.m_7495_(), Blocks.GRASS_BLOCK.m_49966_(), 3);
        assertTrue(SpawnPlacements.checkSpawnRules(CysaviaModEntities.FOXCROW.get(), level, MobSpawnType.NATURAL, pos, new Random()));
        // Brightness 8 is too dark for a natural spawn on the same grass.
        level.brightness = 8;
        assertFalse(SpawnPlacements.checkSpawnRules(CysaviaModEntities.FOXCROW.get(), level, MobSpawnType.NATURAL, pos, new Random()));
        // Brightness goes back to 15 so the next failure comes from the block alone: farmland is
        // not accepted ground.
        level.brightness = 15;
        level.m_7731_(pos.m_7495_(), Blocks.FARMLAND.m_49966_(), 3);
        assertFalse(SpawnPlacements.checkSpawnRules(CysaviaModEntities.FOXCROW.get(), level, MobSpawnType.NATURAL, pos, new Random()));
    }

    @Test
    void farmerGetsTheFourTrades() {
        Launcher launcher = Launcher.start(config);
        var trades = launcher.trades.get(VillagerProfession.f_35590_);
        // Level 1 holds one trade, level 2 two, and levels 4 and 5 none; level 3 is read below.
        assertEquals(List.of(1, 2, 0, 0), List.of(trades.get(1).size(), trades.get(2).size(), trades.get(4).size(), trades.get(5).size()));
        // getOffer is passed no entity, so these trades build their offers without one.
        assertOffer(trades.get(1).get(0).getOffer(null, new Random()), new ItemStack(CysaviaModItems.CORN_EAR.get(), 25), new ItemStack(Items.f_42616_), 16, 5);
        assertOffer(trades.get(2).get(0).getOffer(null, new Random()), new ItemStack(Items.f_42616_), new ItemStack(CysaviaModItems.CORN_EAR.get(), 4), 12, 1);
        assertOffer(trades.get(2).get(1).getOffer(null, new Random()), new ItemStack(Items.f_42616_), new ItemStack(CysaviaModItems.CORNBREAD.get(), 2), 12, 5);
        assertOffer(trades.get(3).get(0).getOffer(null, new Random()), new ItemStack(Items.f_42616_), new ItemStack(CysaviaModItems.SWEET_BERRY_CORNBREAD.get()), 12, 5);
        // The farmer is the only profession that receives trades.
        assertEquals(List.of(VillagerProfession.f_35590_), List.copyOf(launcher.trades.keySet()));
    }

    /**
     * ItemStack has no value equality, so cost and result are compared through toString, which
     * carries both count and item.
     */
    private static void assertOffer(MerchantOffer offer, ItemStack cost, ItemStack result, int uses, int xp) {
        assertEquals(List.of(cost.toString(), result.toString(), uses, xp), List.of(offer.costA().toString(), offer.result().toString(), offer.maxUses(), offer.xp()));
    }

    /**
     * Static so that the lambda listener can write to it; -1 means no event has been seen yet.
     */
    private static int looting = -1;

    @Test
    void rabbitKilledByFoxcrowGetsLootingFive() {
        ServerLevel level = Launcher.start(config).server.overworld();
        // The listener stays on the global bus for the rest of the run and records the level of
        // each LootingLevelEvent.
        MinecraftForge.EVENT_BUS.addListener(LootingLevelEvent.class, e -> looting = e.getLootingLevel());
        var rabbit = EntityType.f_20517_.m_20615_(level);
        level.m_7967_(rabbit);
        CysaviaModEntities.FOXCROW.get().m_20615_(level).m_7327_(rabbit);
        // The one call from a new foxcrow kills the rabbit, and the looting event for that kill
        // reports level 5.
        assertFalse(rabbit.m_6084_());
        assertEquals(5, looting);
        var other = EntityType.f_20517_.m_20615_(level);
        // A fox's attack on another rabbit reports level 0, so the 5 comes from the foxcrow being
        // the killer rather than from rabbits.
        other.hurt(DamageSource.mobAttack(EntityType.FOX.m_20615_(level)), 10);
        assertEquals(0, looting);
    }

    @Test
    void networkMessagesTakeDiscriminatorsInOrderAndOnlyVersionOneIsAccepted() {
        var channel = CysaviaMod.PACKET_HANDLER;
        // The channel is named cysavia:cysavia and uses protocol version 1.
        assertEquals(new ResourceLocation("cysavia", "cysavia"), channel.name);
        assertEquals("1", channel.networkProtocolVersion.get());
        assertTrue(channel.clientAcceptedVersions.test("1") && channel.serverAcceptedVersions.test("1"));
        // Neither side accepts 2 or 0, so in these checks any version other than 1 is refused.
        assertFalse(channel.clientAcceptedVersions.test("2") || channel.serverAcceptedVersions.test("0"));
        // Registering two message types in turn gives them discriminators 0 and 1, in that order.
        CysaviaMod.addNetworkMessage(String.class, (m, b) -> {}, b -> "", (m, c) -> {});
        CysaviaMod.addNetworkMessage(Integer.class, (m, b) -> {}, b -> 0, (m, c) -> {});
        assertEquals(String.class, channel.messages.get(0));
        assertEquals(Integer.class, channel.messages.get(1));
    }
}
