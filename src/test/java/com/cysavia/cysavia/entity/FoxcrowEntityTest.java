package com.cysavia.cysavia.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cysavia.cysavia.CysaviaMod;
import com.cysavia.cysavia.init.*;
import java.nio.file.*;
import java.util.List;
import launcher.Launcher;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FoxcrowEntityTest {
    /**
     * JUnit gives each test its own empty folder here, so a config file written by one test never
     * reaches another.
     */
    @TempDir
    Path config;
    Launcher launcher;
    ServerLevel level;
    ServerPlayer owner;

    @BeforeEach
    void start() {
        // Launcher.start loads the mod only once per JVM, since its mod id is static, but it
        // reloads configs from this folder and builds a new server on every call, so each test
        // works in its own level.
        launcher = Launcher.start(config);
        level = launcher.server.overworld();
        owner = player();
    }

    ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(launcher.server, level);
        // One block from where crow() places crows, so the owner and each new crow stand side by
        // side.
        player.setPos(1, 64, 0);
        level.m_7967_(player);
        return player;
    }

    FoxcrowEntity crow() {
        FoxcrowEntity crow = CysaviaModEntities.FOXCROW.get().m_20615_(level);
        crow.setPos(0, 64, 0);
        level.m_7967_(crow);
        return crow;
    }

    FoxcrowEntity tamed() {
        FoxcrowEntity crow = crow();
        crow.m_21828_(owner);
        return crow;
    }

    /**
     * Interacting reads the main hand, so the stack goes there first; tests then read the count of
     * the same stack they passed in to see what the crow took.
     */
    static InteractionResult use(FoxcrowEntity crow, Player player, ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return crow.interact(player, MAIN_HAND);
    }

    static Item held(FoxcrowEntity crow) { return crow.m_6844_(EquipmentSlot.MAINHAND).m_41720_(); }

    /**
     * Builds the id in the cysavia namespace, so callers pass only the path, such as foxcrow_tame.
     */
    boolean done(String id) {
        return owner.m_8960_().m_135996_(launcher.server.m_129889_().m_136041_(new ResourceLocation("cysavia", id))).m_8193_();
    }

    List<String> drops() {
        // Each entry is an item entity's stack as text, which tests match as count then item id,
        // for example "1 minecraft:emerald".
        return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().toString()).toList();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void spawnTakesTypeAndPatternFromBiomeSetAndEggMakesFoxcrow() {
        // Each row holds a biome, a random seed, the value expected for both type and pattern, and
        // the texture path; the seed makes the pick within that biome's set repeatable.
        String[][] cases = {{"plains", "18", "0", "cross_raven"}, {"ice_spikes", "2", "1", "white_magpie"}, {"desert", "3", "2", "ashen_jay"}};
        for (String[] c : cases) {
            level.biome = new Biome(new ResourceLocation(c[0]));
            FoxcrowEntity crow = crow();
            // Seeded after creation but before the call that receives MobSpawnType.NATURAL, so
            // only that call's rolls decide the result.
            crow.m_21187_().setSeed(Long.parseLong(c[1]));
            crow.m_6518_(level, level.getCurrentDifficultyAt(crow.m_142538_()), MobSpawnType.NATURAL, null, null);
            assertEquals(List.of(Integer.parseInt(c[2]), Integer.parseInt(c[2]), c[3]), List.of(crow.getFoxcrowType(), crow.getFoxcrowPattern(), crow.getFoxcrowTexturePath()));
        }
        BlockPos ground = new BlockPos(5, 63, 5);
        level.m_7731_(ground, Blocks.GRASS_BLOCK.m_49966_(), 3);
        Item egg = CysaviaMod.CysaviaItems.FOXCROW_SPAWN_EGG.get();
        owner.setItemInHand(MAIN_HAND, new ItemStack(egg));
        // The click lands on the up face of the grass block placed just above, at (5.5, 64, 5.5).
        egg.useOn(new UseOnContext(owner, MAIN_HAND, new BlockHitResult(new Vec3(5.5, 64, 5.5), Direction.UP, ground, false)));
        FoxcrowEntity spawned = level.getEntities().stream().filter(e -> e instanceof FoxcrowEntity && e.m_142538_().equals(ground.m_7494_())).map(FoxcrowEntity.class::cast).findFirst().orElseThrow();
        // level.biome is still desert from the last case, and the egg's crow gets type and pattern
        // 2, as in the desert row, without a fixed seed.
        assertEquals(List.of(2, 2), List.of(spawned.getFoxcrowType(), spawned.getFoxcrowPattern()));
        assertTrue(owner.m_21120_(MAIN_HAND).m_41619_());
    }

    @Test
    void likedOrLovedFoodTamesAtHundredWithBabiesDouble() {
        FoxcrowEntity adult = crow();
        ItemStack emerald = new ItemStack(Items.f_42616_, 2), bread = new ItemStack(Items.BREAD, 2);
        // The emerald is refused with PASS and keeps both items; bread is accepted, and one loaf
        // ends up in the crow's hand.
        assertEquals(PASS, use(adult, owner, emerald));
        assertEquals(SUCCESS, use(adult, owner, bread));
        // Read from the saved tag under TamingProgress; the gain is random, so only the range 25
        // to 35 is checked.
        int progress = adult.saveWithoutId(new CompoundTag()).m_128451_("TamingProgress");
        assertTrue(progress >= 25 && progress <= 35, "" + progress);
        assertEquals(List.of(2, 1, Items.BREAD, false), List.of(emerald.m_41613_(), bread.m_41613_(), held(adult), adult.m_21824_()));
        // Smoke is expected after this feed, which leaves the crow short of 100.
        assertTrue(level.particles.contains(ParticleTypes.SMOKE));

        FoxcrowEntity baby = crow();
        baby.setBaby(true);
        baby.m_21187_().setSeed(1); // rolls 58 for sweet berry cornbread, doubled past 100
        assertEquals(SUCCESS, use(baby, owner, new ItemStack(CysaviaModItems.SWEET_BERRY_CORNBREAD.get())));
        assertTrue(baby.m_21824_() && baby.m_21830_(owner) && baby.m_21827_());
        assertEquals(List.of(20f, 20f), List.of(baby.m_21223_(), baby.m_21233_()));
        assertTrue(done("foxcrow_tame"));
    }

    @Test
    void ownerEmptyHandCyclesCommandsButNotOtherPlayers() {
        FoxcrowEntity crow = tamed();
        ServerPlayer other = player();
        // A non-owner with an empty hand gets PASS; the command stays at 0 and no message is sent
        // to that player.
        assertEquals(PASS, use(crow, other, ItemStack.f_41583_));
        assertEquals(0, crow.getActiveCommand());
        assertTrue(other.messages.isEmpty());
        String[] keys = {"sit", "follow", "wander"};
        int[] commands = {FoxcrowEntity.SIT_COMMAND_ID, FoxcrowEntity.FOLLOW_COMMAND_ID, FoxcrowEntity.WANDER_COMMAND_ID};
        // Three presses step through sit, follow and wander in that order; messages pile up in
        // order, so message i belongs to press i.
        for (int i = 0; i < 3; i++) {
            assertEquals(SUCCESS, use(crow, owner, ItemStack.f_41583_));
            assertEquals(commands[i], crow.getActiveCommand());
            assertEquals("message.cysavia.foxcrow_command." + keys[i], ((TranslatableComponent) owner.messages.get(i)).getKey());
        }
    }

    @Test
    void ownerTradesFoodForHeldItemAndStolenReturnsMoveDesire() {
        FoxcrowEntity crow = tamed();
        ServerPlayer victim = player();
        ItemStack pie = new ItemStack(Items.PUMPKIN_PIE, 2), bread = new ItemStack(Items.BREAD, 2), diamond = new ItemStack(Items.f_42415_, 2);
        crow.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42616_));
        // Pie for the held emerald: one pie moves into the crow's hand, willingness reads 15 and
        // the emerald is left on the ground, the first drop asserted below.
        assertEquals(SUCCESS, use(crow, owner, pie));
        assertEquals(List.of(15, 0, 1, Items.PUMPKIN_PIE), List.of(crow.getTradeWillingness(), crow.getDesireToSteal(), pie.m_41613_(), held(crow)));
        assertTrue(done("positive_reinforcement") && !done("motivational_mischief"));

        crow.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLD_INGOT));
        crow.setLastStolenFromEntity(victim);
        // With a stolen-from entity set, bread raises willingness by one (15 to 16), raises desire
        // to steal from 0 to 5 and grants motivational_mischief; the gold no longer counts as
        // stolen.
        use(crow, owner, bread);
        assertEquals(List.of(16, 5, 1, Items.BREAD), List.of(crow.getTradeWillingness(), crow.getDesireToSteal(), bread.m_41613_(), held(crow)));
        assertTrue(done("motivational_mischief") && !crow.hasStolenItem());

        crow.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.REDSTONE));
        crow.setLastStolenFromEntity(victim);
        // The diamond is not taken: willingness falls by three (16 to 13), desire drops back to 0,
        // the stack keeps both diamonds and the crow ends with an empty hand, leaving the redstone
        // behind.
        use(crow, owner, diamond);
        assertEquals(List.of(13, 0, 2, Items.AIR), List.of(crow.getTradeWillingness(), crow.getDesireToSteal(), diamond.m_41613_(), held(crow)));
        // Each item the crow gave up lies on the ground, one of each, in the order it was given
        // up.
        assertEquals(List.of("1 minecraft:emerald", "1 minecraft:gold_ingot", "1 minecraft:redstone"), drops());
    }

    @Test
    void ownerPutsDragonHeadOnAndShearsTakeItOff() {
        FoxcrowEntity crow = tamed();
        ItemStack head = new ItemStack(Items.f_42683_, 2);
        // A stranger holding the head gets PASS; only the owner's use puts it on, taking one of
        // the two heads.
        assertEquals(PASS, use(crow, player(), head));
        assertEquals(SUCCESS, use(crow, owner, head));
        assertEquals(List.of(1, Items.f_42683_), List.of(head.m_41613_(), crow.m_6844_(EquipmentSlot.HEAD).m_41720_()));
        assertTrue(done("off_brand_ender_dragon"));
        // Shears clear the head slot and leave the dragon head on the ground.
        assertEquals(SUCCESS, use(crow, owner, new ItemStack(Items.SHEARS)));
        assertTrue(crow.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertEquals(List.of("1 minecraft:dragon_head"), drops());
    }

    @Test
    void foodIsChewedSixtyTicksThenEatenAndFeedingBreedsOrAgesUp() throws Exception {
        // Writing the common config and then calling start() again reloads it, so honey bottle
        // counts as liked food here; start() also makes a new level and owner.
        Files.writeString(config.resolve("cysavia-common.toml"), "[Cysavia]\nfoxcrow_liked_items = [\"minecraft:honey_bottle\"]\n");
        start();
        FoxcrowEntity crow = tamed();
        ItemStack diamond = new ItemStack(Items.f_42415_);
        // A diamond is not food: PASS, the stack keeps its item and the crow's hand stays empty.
        assertEquals(PASS, use(crow, owner, diamond));
        assertEquals(List.of(1, Items.AIR), List.of(diamond.m_41613_(), held(crow)));
        // Damage first, so the full 20 health after eating shows the food healed the crow.
        crow.hurt(DamageSource.GENERIC, 6);
        use(crow, owner, new ItemStack(Items.HONEY_BOTTLE));
        // After 59 ticks the bottle is still being chewed and 16 item particles have been sent;
        // the 60th tick finishes it, restores health and leaves a glass bottle on the ground.
        tick(59);
        assertEquals(Items.HONEY_BOTTLE, held(crow));
        assertEquals(16, level.particles.stream().filter(p -> p instanceof ItemParticleOption).count());
        tick(1);
        assertEquals(List.of(20f, Items.AIR), List.of(crow.m_21223_(), held(crow)));
        assertEquals(List.of("1 minecraft:glass_bottle"), drops());

        ItemStack cornbread = new ItemStack(CysaviaModItems.CORNBREAD.get(), 3);
        // Cornbread puts the crow in love and takes one of the three, which the crow then chews.
        use(crow, owner, cornbread);
        assertTrue(crow.isInLove());
        assertEquals(List.of(2, CysaviaModItems.CORNBREAD.get()), List.of(cornbread.m_41613_(), held(crow)));
        // Waits out the 60-tick chew so the crow's hand is free again.
        tick(60);
        int left = cornbread.m_41613_();
        level.sounds.clear();
        // A second feed while in love leaves the stack count and the crow's empty hand unchanged
        // and plays exactly one sound.
        assertEquals(SUCCESS, use(crow, owner, cornbread));
        assertEquals(List.of(left, Items.AIR, List.of(SoundEvents.f_11943_)), List.of(cornbread.m_41613_(), held(crow), level.sounds));

        FoxcrowEntity baby = tamed();
        baby.setBaby(true);
        use(baby, owner, new ItemStack(CysaviaModItems.CORNBREAD.get()));
        assertEquals(List.of(-21600, CysaviaModItems.CORNBREAD.get()), List.of(baby.m_146764_(), held(baby)));
    }

    @Test
    void babyTakesTypePatternAndShadeFromParents() {
        level.biome = new Biome(new ResourceLocation("desert"));
        FoxcrowEntity mother = crow(), father = crow();
        mother.setFoxcrowType(0); mother.setFoxcrowPattern(1); mother.setFoxcrowShade(0);
        father.setFoxcrowType(1); father.setFoxcrowPattern(2); father.setFoxcrowShade(3);
        int[] types = new int[3], patterns = new int[3], shades = new int[4];
        // Only the mother's random is seeded, because each baby is made through her call; 400
        // babies keep the counts within the wide bounds below.
        mother.m_21187_().setSeed(5);
        for (int i = 0; i < 400; i++) {
            FoxcrowEntity baby = (FoxcrowEntity) mother.m_142606_(level, father);
            types[baby.getFoxcrowType()]++; patterns[baby.getFoxcrowPattern()]++; shades[baby.getFoxcrowShade()]++;
            assertEquals(baby.getFoxcrowColorPath() + "_" + baby.getFoxcrowPatternPath(), baby.getFoxcrowTexturePath());
        }
        // Parents carry patterns 1 and 2, so pattern 0 never appears.
        assertEquals(0, patterns[0]);
        assertTrue(patterns[1] > 150 && patterns[2] > 150, "" + patterns[1]);
        // Type 2 is neither parent's type, yet it shows up in roughly 5 to 17 percent of babies
        // (20 to 70 of 400) while the level's biome is desert.
        assertTrue(types[2] > 20 && types[2] < 70 && types[0] > 130 && types[1] > 130, types[0] + " " + types[1] + " " + types[2]);
        // Only the parents' shades 0 and 3 are checked, with the father's shade 3 given to most
        // babies.
        assertTrue(shades[0] > 5 && shades[0] < 40 && shades[3] > 200, shades[0] + " " + shades[3]);
    }

    @Test
    void saveAndLoadRoundTripsWhatTheCrowWrites() {
        FoxcrowEntity wild = crow();
        // Feeding the wild crow gives it taming progress and an eat time, both of which must
        // survive the save.
        use(wild, owner, new ItemStack(Items.BREAD));
        FoxcrowEntity pet = tamed();
        ServerPlayer victim = player();
        pet.setFoxcrowType(1); pet.setFoxcrowPattern(2); pet.setFoxcrowShade(3);
        pet.addTradeWillingness(20); pet.addDesireToSteal(40);
        pet.setActiveCommand(FoxcrowEntity.FOLLOW_COMMAND_ID);
        pet.setLastStolenFromEntity(victim);
        pet.setFlying(true);
        FoxcrowEntity wildCopy = CysaviaModEntities.FOXCROW.get().m_20615_(level), copy = CysaviaModEntities.FOXCROW.get().m_20615_(level);
        CompoundTag wildTag = wild.saveWithoutId(new CompoundTag());
        wildCopy.load(wildTag);
        int progress = wildTag.m_128451_("TamingProgress");
        assertEquals(List.of(true, progress, 60), List.of(progress > 0, wildCopy.saveWithoutId(new CompoundTag()).m_128451_("TamingProgress"), wildCopy.getEatTime()));
        copy.load(pet.saveWithoutId(new CompoundTag()));
        // Type 1, pattern 2 and shade 3 come back as silver_jay; adding 20 willingness reads 30,
        // so the crow started at 10.
        assertEquals(List.of("silver_jay", 30, 40, 1, true, -300), List.of(copy.getFoxcrowTexturePath(), copy.getTradeWillingness(), copy.getDesireToSteal(),
                copy.getActiveCommand(), copy.m_142592_(), copy.getEatTime()));
        // The loaded copy gets back the very same player object, not just an equal one.
        assertSame(victim, copy.getLastStolenFromEntity());
        assertTrue(copy.m_21830_(owner));
    }

    @Test
    void deathDropsHeldItemAndFoxcrowLoot() {
        FoxcrowEntity crow = crow();
        crow.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42616_));
        // Seed 3 fixes the loot roll at two feathers; the held emerald drops as well.
        crow.m_21187_().setSeed(3);
        crow.hurt(DamageSource.GENERIC, 100);
        assertFalse(crow.m_6084_());
        assertEquals(List.of("2 minecraft:feather", "1 minecraft:emerald"), drops());
    }
}
