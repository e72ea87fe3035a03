/*
 * Checks corn planting, growth, harvest and support rules, the stalk shapes by age, and the mod's
 * food, stack and rarity settings, along with its language and advancement files. Before each test
 * a fresh Launcher gives a server level with a player in it and farmland at y 64; the corn blocks
 * go into the two positions above it. The use helper puts a stack in the player's main hand and
 * applies it to the top face of a block, as a click would.
 */
package com.cysavia.cysavia.block;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavia.cysavia.CysaviaMod;
import com.cysavia.cysavia.init.CysaviaModItems;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CornAndItemsTest {
    @TempDir
    Path config;
    ServerLevel level;
    ServerPlayer player;
    /**
     * Three stacked positions: the farmland, the bottom stalk above it and the top stalk above
     * that.
     */
    final BlockPos soil = new BlockPos(0, 64, 0), bottom = soil.m_7494_(), top = bottom.m_7494_();

    @BeforeEach
    void start() {
        Launcher launcher = Launcher.start(config);
        level = launcher.server.overworld();
        player = new ServerPlayer(launcher.server, level);
        level.m_7967_(player);
        level.m_7731_(soil, Blocks.FARMLAND.m_49966_(), 3);
    }

    private InteractionResult use(ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit point is the bottom centre of pos on the UP face, matching a click on the
        // block's top.
        return stack.m_41720_().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atBottomCenterOf(pos), Direction.UP, pos, false)));
    }

    /**
     * Maps the enum to the registered stalk block, so tests can pick one without repeating the
     * registry path.
     */
    private static Block block(RegistryBlock which) { return which == RegistryBlock.BOTTOM ? CysaviaMod.CysaviaBlocks.CORN_STALK_BOTTOM.get() : CysaviaMod.CysaviaBlocks.CORN_STALK_TOP.get(); }
    private enum RegistryBlock { BOTTOM, TOP }
    /**
     * Reads the AGE property of the state at pos; used for both the bottom and the top stalk.
     */
    private int age(BlockPos pos) { return level.m_8055_(pos).m_61143_(CornStalkBottomBlock.AGE); }

    @Test
    void kernelsPlantCornThatGrowsATopWhichIsHarvested() {
        ItemStack kernels = new ItemStack(CysaviaMod.CysaviaItems.CORN_KERNELS.get(), 2);
        // Using kernels on farmland plants a bottom stalk above it.
        use(kernels, soil);
        assertTrue(level.m_8055_(bottom).m_60713_(block(RegistryBlock.BOTTOM)));
        // One kernel is used up, leaving 1 of the 2.
        assertEquals(1, kernels.m_41613_());
        // Seeding the level random makes the number of random ticks needed the same on every run.
        level.f_46441_.setSeed(3);
        // Random ticks go to the bottom only, up to 2000 of them, and stop as soon as the top
        // position is no longer empty.
        for (int i = 0; i < 2000 && level.m_8055_(top).m_60795_(); i++) level.randomTick(bottom);
        // The top appears once the bottom has reached age 3, and the top starts at age 0.
        assertEquals(3, age(bottom));
        assertTrue(level.m_8055_(top).m_60713_(block(RegistryBlock.TOP)));
        assertEquals(0, age(top));

        // An immature top passes when used, with the remaining kernels still in hand.
        assertEquals(InteractionResult.PASS, level.m_8055_(top).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, top, false)));
        // Using Items.f_42499_ on the bottom advances the top instead, from 0 to 1.
        use(new ItemStack(Items.f_42499_), bottom);
        assertEquals(1, age(top));
        // The top is set straight to age 3, skipping growth.
        level.m_7731_(top, level.m_8055_(top).m_61124_(CornStalkTopBlock.AGE, 3), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Using a mature top with an empty hand harvests it.
        level.m_8055_(top).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, top, false));
        // Harvesting resets the top to 0 and leaves the stalk in place.
        assertEquals(0, age(top));
        // Sums the stack sizes of all dropped items within 5 blocks in x and z and 4 to 6 blocks
        // around y 64.
        int ears = level.m_6443_(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5), e -> true).stream().mapToInt(e -> e.m_32055_().m_41613_()).sum();
        // A harvest drops 2 or 3 items.
        assertTrue(ears >= 2 && ears <= 3, "ears " + ears);
    }

    @Test
    void boneMealGrowsBottomAndImmatureTopWithBoneMealPasses() {
        level.m_7731_(bottom, block(RegistryBlock.BOTTOM).m_49966_(), 3);
        // Up to 20 uses of Items.f_42499_ on the bottom, stopping once a top exists.
        for (int i = 0; i < 20 && level.m_8055_(top).m_60795_(); i++) use(new ItemStack(Items.f_42499_), bottom);
        // The bottom reaches 3 and the new top starts at 0, just as with random ticks.
        assertEquals(3, age(bottom));
        assertEquals(0, age(top));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42499_));
        // Using the same item on the immature top passes rather than growing it.
        assertEquals(InteractionResult.PASS, level.m_8055_(top).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, top, false)));
    }

    @Test
    void topStandsOnlyOnBottomAndFullBottomWithoutTopFallsBackToTwo() {
        BlockState topState = block(RegistryBlock.TOP).m_49966_();
        // A top cannot stand at the bottom position, where farmland is beneath.
        assertFalse(topState.m_60710_(level, bottom));
        // A bottom at age 3 is placed, with the top above it.
        level.m_7731_(bottom, ((CornStalkBottomBlock) block(RegistryBlock.BOTTOM)).m_52289_(3), 3);
        level.m_7731_(top, topState, 3);
        // A top can stand on a full bottom.
        assertTrue(topState.m_60710_(level, top));
        level.m_7731_(top, Blocks.f_50016_.m_49966_(), 3);
        // Removing the top drops the bottom from 3 back to 2.
        assertEquals(2, age(bottom));
        level.m_7731_(top, topState, 3);
        level.m_7731_(bottom, Blocks.f_50016_.m_49966_(), 3);
        // Removing the bottom takes the top with it, leaving that position empty.
        assertTrue(level.m_8055_(top).m_60795_());
    }

    @Test
    void shapesFollowTheAge() {
        CornStalkBottomBlock corn = (CornStalkBottomBlock) block(RegistryBlock.BOTTOM);
        CornStalkTopBlock cornTop = (CornStalkTopBlock) block(RegistryBlock.TOP);
        // Bottom heights for ages 0 to 3 are 6/16, 10/16, then full height for both 2 and 3.
        assertEquals(List.of(6 / 16.0, 10 / 16.0, 1.0, 1.0), List.of(0, 1, 2, 3).stream().map(a -> corn.m_52289_(a).getShape(level, bottom).bounds().maxY).toList());
        // Top heights are 6/16, 10/16, 12/16 and full, so only age 3 fills the block.
        assertEquals(List.of(6 / 16.0, 10 / 16.0, 12 / 16.0, 1.0), List.of(0, 1, 2, 3).stream().map(a -> cornTop.m_52289_(a).getShape(level, top).bounds().maxY).toList());
    }

    @Test
    void itemsFeedStackAndAreNamedAsCoded() throws Exception {
        // Nutrition and saturation modifier pairs: 2/0.2, 6/0.5 and 8/0.6.
        assertFood(CysaviaModItems.CORN_EAR.get(), 2, 0.2F);
        assertFood(CysaviaModItems.CORNBREAD.get(), 6, 0.5F);
        assertFood(CysaviaModItems.SWEET_BERRY_CORNBREAD.get(), 8, 0.6F);
        // The bowl of kernels is not food, and its container item is Items.f_42399_.
        assertFalse(CysaviaModItems.BOWL_OF_CORN_KERNELS.get().m_41472_());
        assertSame(Items.f_42399_, CysaviaModItems.BOWL_OF_CORN_KERNELS.get().getContainerItem(new ItemStack(CysaviaModItems.BOWL_OF_CORN_KERNELS.get())).m_41720_());
        for (Item foxcrowItem : List.of(CysaviaModItems.FOXCROW_RED_RAVEN.get(), CysaviaModItems.FOXCROW_SNEAKY.get(), CysaviaModItems.FOXCROW_HALO.get())) {
            // The three foxcrow items stack to 1, are RARE and sit in no creative category.
            assertEquals(List.of(1, Rarity.RARE), List.of(foxcrowItem.getMaxStackSize(), foxcrowItem.getRarity()));
            assertNull(foxcrowItem.getItemCategory());
        }
        // The raw gold chunk stacks to 64 at COMMON rarity.
        assertEquals(List.of(64, Rarity.COMMON), List.of(CysaviaModItems.RAW_GOLD_CHUNK.get().getMaxStackSize(), CysaviaModItems.RAW_GOLD_CHUNK.get().getRarity()));

        JsonObject lang = json("assets/cysavia/lang/en_us.json");
        // Every registered item in the cysavia namespace needs an item.cysavia.<path> entry in
        // en_us, and every block needs block.cysavia.<path>.
        ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.getNamespace().equals("cysavia")).forEach(id -> assertTrue(lang.has("item.cysavia." + id.getPath()), id.toString()));
        ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.getNamespace().equals("cysavia")).forEach(id -> assertTrue(lang.has("block.cysavia." + id.getPath()), id.toString()));
        for (String key : List.of("entity.cysavia.foxcrow", "itemGroup.tabfoxcrows", "message.cysavia.foxcrow_command.sit", "message.cysavia.foxcrow_command.follow", "message.cysavia.foxcrow_command.wander")) {
            assertTrue(lang.has(key), key);
        }
        for (String advancement : List.of("foxcrow_tame", "off_brand_ender_dragon", "taking_candy_from_a_baby", "taking_candy_with_a_baby", "where_did_you_get_that",
                "well_trained", "positive_reinforcement", "motivational_mischief", "to_the_sneaky_go_the_spoils")) {
            // Each advancement's display title and description must use translate keys that exist
            // in the language file.
            JsonObject display = json("data/cysavia/advancements/" + advancement + ".json").getAsJsonObject("display");
            assertTrue(lang.has(display.getAsJsonObject("title").get("translate").getAsString()), advancement);
            assertTrue(lang.has(display.getAsJsonObject("description").get("translate").getAsString()), advancement);
        }
    }

    private static void assertFood(Item item, int nutrition, float saturation) {
        assertEquals(nutrition, item.getFoodProperties().m_38744_());
        assertEquals(saturation, item.getFoodProperties().getSaturationModifier());
    }

    private static JsonObject json(String path) throws Exception {
        // A missing resource makes getResourceAsStream return null and the reader constructor then
        // throws, so a missing file fails the test with an exception.
        try (var reader = new InputStreamReader(CornAndItemsTest.class.getClassLoader().getResourceAsStream(path))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
