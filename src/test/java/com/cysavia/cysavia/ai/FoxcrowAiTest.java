/*
 * Drives the foxcrow's behaviour through real server ticks and checks the outcomes: theft from
 * players and villagers, digging, foraging, hunting, flying, following and its reactions to
 * threats. Each test gets a fresh Launcher, a level whose random seed is 3 and a stone floor, then
 * spawns players, crows and other mobs through the helpers. The until helper ticks the level until
 * a condition holds, or fails after the given number of ticks, and count tallies recorded sounds
 * and level events. Each crow gets its own seed so that its choices repeat between runs.
 */
package com.cysavia.cysavia.ai;

import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cysavia.cysavia.CysaviaMod.CysaviaBlocks;
import com.cysavia.cysavia.block.*;
import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.cysavia.cysavia.init.*;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import launcher.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The crow's goals (J13-J18) run by the server tick on a stone floor. */
class FoxcrowAiTest {
    @TempDir Path cfg;
    Launcher l;
    ServerLevel lv;
    /**
     * Filled by the looting handler and keyed by the dying entity, but only once a test registers
     * this instance on the event bus.
     */
    final Map<Entity, Integer> looting = new HashMap<>();

    @BeforeEach
    void start() {
        l = Launcher.start(cfg);
        lv = l.server.overworld();
        // Fixing the level's seed keeps tick-driven outcomes the same from run to run.
        lv.f_46441_.setSeed(3);
        // Stone fills x and z from -40 to 40 at y -3 to 0, so mobs placed at y 1 stand on its top
        // layer.
        for (int x = -40; x <= 40; x++) for (int y = -3; y <= 0; y++) for (int z = -40; z <= 40; z++) set(x, y, z, Blocks.STONE);
    }

    void set(int x, int y, int z, Block b) { set(x, y, z, b.m_49966_()); }
    void set(int x, int y, int z, BlockState s) { lv.m_7731_(new BlockPos(x, y, z), s, 3); }

    /** Walls and a roof round the middle of the floor, as a barn keeps its crows in. */
    void barn() {
        // Only the shell is stone: the roof at y 9 and the walls where x or z is 10 or -10; the
        // inside stays open.
        for (int x = -10; x <= 10; x++) for (int y = 1; y <= 9; y++) for (int z = -10; z <= 10; z++)
            if (y == 9 || Math.abs(x) == 10 || Math.abs(z) == 10) set(x, y, z, Blocks.STONE);
    }

    BlockState at(int x, int y, int z) { return lv.m_8055_(new BlockPos(x, y, z)); }

    <T extends Entity> T add(T e, double x, double z) { e.setPos(x, 1, z); lv.m_7967_(e); return e; }
    /**
     * Each call adds a new ServerPlayer standing at y 1.
     */
    ServerPlayer player(double x, double z) { return add(new ServerPlayer(l.server, lv), x, z); }

    FoxcrowEntity crow(double x, double z, long seed) {
        FoxcrowEntity c = add(CysaviaModEntities.FOXCROW.get().m_20615_(lv), x, z);
        // Seeding the Random returned by m_21187_ makes this crow's own choices repeat between
        // runs.
        c.m_21187_().setSeed(seed);
        return c;
    }

    /** Told to follow its owner, who stands near: it stays put unless a goal takes it off. */
    FoxcrowEntity pet(double x, double z, long seed, Player owner) {
        FoxcrowEntity c = crow(x, z, seed);
        c.m_21828_(owner);
        c.setActiveCommand(FoxcrowEntity.FOLLOW_COMMAND_ID);
        return c;
    }

    /** A pet as keen a thief (and digger) as it gets. */
    FoxcrowEntity thief(double x, double z, long seed, Player owner) {
        FoxcrowEntity c = pet(x, z, seed, owner);
        // Willingness 90 and desire 100 are added on top of whatever the crow starts with.
        c.addTradeWillingness(90);
        c.addDesireToSteal(100);
        return c;
    }

    static Item held(LivingEntity e) { return e.m_6844_(EquipmentSlot.MAINHAND).m_41720_(); }

    /** Turns the view of one entity onto the other's eyes. */
    static void look(Entity from, Entity to) {
        // The offsets run from the viewer's position to the target's eye height.
        double dx = to.m_20185_() - from.m_20185_(), dy = to.m_20188_() - from.m_20188_(), dz = to.m_20189_() - from.m_20189_();
        // Yaw is the math angle minus 90 degrees, so a target straight along +z gives atan2(1, 0)
        // = 90, minus 90 = 0.
        from.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        // Pitch is negated, so a target above the eyes gives a negative angle and one below gives
        // a positive angle.
        from.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
    }

    /**
     * Matches by equals across both lists, so an int such as 2001 matches only equal boxed entries
     * and a sound event matches only itself.
     */
    long count(Object what) { return Stream.concat(lv.sounds.stream(), lv.levelEvents.stream()).filter(what::equals).count(); }

    void tick(int n) { for (int i = 0; i < n; i++) lv.tick(); }

    void until(BooleanSupplier done, int max) {
        // The condition is tested before each tick, so a condition that already holds costs no
        // ticks.
        for (int t = 0; !done.getAsBoolean(); t++) {
            // Fails once max ticks have passed without the condition holding.
            assertTrue(t < max, "timed out");
            lv.tick();
        }
    }

    @SubscribeEvent
    public void looting(LootingLevelEvent e) { looting.put(e.getEntityLiving(), e.getLootingLevel()); }

    @Test
    void stealsFromPlayerAndFleesButGivesUpWhenSpotted() {
        // p stands at the origin and q 30 blocks away, so each theft involves only its own victim.
        ServerPlayer p = player(0, 0), q = player(30, 0);
        p.setXRot(-90); // looks at the sky, so never spots the crow
        p.items[5] = new ItemStack(Items.f_42616_, 3);
        q.items[0] = new ItemStack(Items.f_42415_);
        // The owner stands seven blocks behind the crow.
        FoxcrowEntity c = thief(0, -5, 1, player(0, -12));
        until(() -> !c.hasEmptyMouth(), 2000);
        assertEquals(Items.f_42616_, held(c));
        // One item is taken from the stack of 3, leaving 2.
        assertEquals(2, p.items[5].m_41613_());
        float d = c.m_20270_(p);
        tick(40);
        // After 40 more ticks the crow reports m_142592_ and has widened the gap to p by more than
        // 4 blocks.
        assertTrue(c.m_142592_() && c.m_20270_(p) > d + 4);

        FoxcrowEntity s = thief(30, -5, 2, player(30, -12));
        // q is turned to face s before every check so that s can notice being watched; the loop
        // ends once s avoids q.
        until(() -> { look(q, s); return s.getAvoidingEntity() == q; }, 2000);
        tick(40);
        // Once spotted, s ends up more than 9 blocks away with an empty mouth, and q still holds
        // its single item.
        assertTrue(s.m_142592_() && s.m_20270_(q) > 9 && s.hasEmptyMouth());
        assertEquals(1, q.items[0].m_41613_());
    }

    @Test
    void stealsGiftOrEmeraldFromVillagerAndCookieFromBaby() {
        ServerPlayer o = player(6, -12);
        // v at the origin becomes a level-1 farmer; b, 12 blocks away, becomes a baby.
        Villager v = add(EntityType.VILLAGER.m_20615_(lv), 0, 0), b = add(EntityType.VILLAGER.m_20615_(lv), 12, 0);
        v.setVillagerData(new VillagerData(VillagerProfession.f_35590_, 1));
        b.setBaby(true);
        v.setXRot(-90); // both look at the sky
        b.setXRot(-90);
        // Progress of o on the taking_candy_from_a_baby advancement, checked after each theft.
        var adv = o.m_8960_().m_135996_(l.server.m_129889_().m_136041_(new ResourceLocation("cysavia", "taking_candy_from_a_baby")));
        FoxcrowEntity c = thief(0, -5, 1, o);
        until(() -> !c.hasEmptyMouth(), 2000);
        assertEquals(Items.f_42616_, held(c));
        // Robbing the adult adds 5 MINOR_NEGATIVE gossip about the owner and leaves the
        // advancement undone.
        assertEquals(5, v.m_35517_().getValue(o.m_142081_(), GossipType.MINOR_NEGATIVE));
        assertFalse(adv.m_8193_());
        FoxcrowEntity k = thief(12, -5, 2, o);
        until(() -> !k.hasEmptyMouth(), 2000);
        assertEquals(Items.f_42572_, held(k));
        // Robbing the baby adds 25 and completes the advancement.
        assertEquals(25, b.m_35517_().getValue(o.m_142081_(), GossipType.MINOR_NEGATIVE));
        assertTrue(adv.m_8193_());
    }

    @Test
    void digsAtUncoveredDigBlockFor40TicksAndFindsFromTheTablesByWillingness() {
        // A hundred separate arenas with different crow seeds give a spread of dig results.
        int n = 100;
        List<FoxcrowEntity> cs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Arena centres start at x 60 and sit 16 apart, clear of the shared floor from -40 to
            // 40.
            int x = i * 16 + 60;
            // Each arena is a stone patch at y 0. Of its two grass blocks, the one at x-1 is
            // covered by stone above, so only the one at x+3 is open.
            for (int dx = -8; dx < 8; dx++) for (int z = -8; z <= 8; z++) set(x + dx, 0, z, Blocks.STONE);
            set(x + 3, 0, 0, Blocks.GRASS_BLOCK);
            set(x - 1, 0, 0, Blocks.GRASS_BLOCK);
            set(x - 1, 1, 0, Blocks.STONE);
            // Crow i is seeded with i, and its owner stands 6 blocks along z.
            cs.add(thief(x, 0, i, player(x, 6)));
        }
        Map<FoxcrowEntity, BlockPos> dugAt = new HashMap<>();
        until(() -> {
            // putIfAbsent keeps the position from the first tick on which the mouth holds
            // something.
            cs.forEach(c -> { if (!c.hasEmptyMouth()) dugAt.putIfAbsent(c, c.m_142538_()); });
            return dugAt.size() == n;
        }, 3000);
        var finds = Set.of("corn_kernels", "raw_copper_chunk", "raw_iron_chunk", "emerald", "raw_gold_chunk", "diamond", "dragon_egg");
        for (int i = 0; i < n; i++) {
            // Every crow dug above the uncovered grass at x+3 and none at the covered block.
            assertEquals(new BlockPos(i * 16 + 63, 1, 0), dugAt.get(cs.get(i)));
            assertTrue(finds.contains(ForgeRegistries.ITEMS.getKey(held(cs.get(i))).getPath()));
        }
        // Each dig produces exactly 8 level events with id 2001.
        assertEquals(8 * n, count(2001));
        long rarer = count(f_144242_) + count(f_11739_);
        // Each crow triggers exactly one of the four counted sounds, and across the hundred crows
        // at least one of the two counted in rarer is heard.
        assertEquals(n, count(f_12019_) + rarer + count(f_11890_));
        assertTrue(rarer > 0);
    }

    @Test
    void foragesCornBerriesAndGlowBerriesThenPicksUpDroppedFood() {
        // The barn keeps the crow close to the three food sources set up below.
        barn();
        set(2, 0, 0, Blocks.GRASS_BLOCK);
        set(2, 1, 0, Blocks.f_50685_.m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3));
        set(-2, 0, 0, Blocks.FARMLAND);
        set(-2, 1, 0, CysaviaBlocks.CORN_STALK_BOTTOM.get().m_49966_().m_61124_(CornStalkBottomBlock.AGE, 3));
        set(-2, 2, 0, CysaviaBlocks.CORN_STALK_TOP.get().m_49966_().m_61124_(CornStalkTopBlock.AGE, 3));
        set(0, 3, 2, Blocks.STONE);
        set(0, 2, 2, Blocks.CAVE_VINES.m_49966_().m_61124_(CaveVines.f_152949_, true));
        // The pet's owner stands 3 blocks away, so following keeps the pet near the food.
        pet(0, -1, 1, player(0, -4));
        // Done when the bush property has dropped from 3 to 1, the corn top has reset from 3 to 0
        // and the cave vines have lost their CaveVines.f_152949_ flag.
        until(() -> at(2, 1, 0).m_61143_(SweetBerryBushBlock.f_57244_) == 1 && at(-2, 2, 0).m_61143_(CornStalkTopBlock.AGE) == 0
                && !at(0, 2, 2).m_61143_(CaveVines.f_152949_), 10000);
        // three meals foraged; a fourth is dropped food picked up
        until(() -> count(f_12321_) > 3, 1000);
    }

    @Test
    void huntsRabbitsWhenHungryAndTheyDieWithLootingFive() {
        // Registers the looting handler so that kills in this test are recorded.
        MinecraftForge.EVENT_BUS.register(this);
        barn();
        // r is inside the barn, six blocks from the crow; q is outside the walls at x 30.
        Entity r = add(EntityType.f_20517_.m_20615_(lv), 6, 0), q = add(EntityType.f_20517_.m_20615_(lv), 30, 0);
        FoxcrowEntity c = crow(0, 0, 1);
        tick(290); // not hungry yet
        assertTrue(r.m_6084_() && c.m_5448_() == null);
        double[] top = {0};
        // Tracks the crow's highest y until the rabbit dies, to show that it rose above y 5 while
        // hunting.
        until(() -> { top[0] = Math.max(top[0], c.m_20186_()); return !r.m_6084_(); }, 3000);
        assertTrue(top[0] > 5);
        // q dies from a player's attack, so its entry gives the level for a kill not made by the
        // foxcrow.
        q.hurt(DamageSource.mobAttack(player(30, 2)), 5);
        // Only the foxcrow's kill reports 5; the other rabbit's death reports 0.
        assertEquals(Map.of(r, 5, q, 0), looting);
    }

    @Test
    void fliesLandsAndFollowsOwnerCatsAndFoxes() {
        barn();
        FoxcrowEntity c = crow(0, 0, 1);
        // The crow first takes off and rises above y 4, then settles again.
        until(() -> c.m_142592_() && c.m_20186_() > 4, 300);
        until(() -> !c.m_142592_(), 2000);
        Fox fox = add(EntityType.FOX.m_20615_(lv), c.m_20185_() > 0 ? -5 : 5, 0);
        until(() -> { look(fox, c); return c.isInterested() && c.m_20270_(fox) < 5; }, 2000);
        // Forty ticks of being stared at by the fox leave the crow avoiding nothing.
        for (int i = 0; i < 40; i++, lv.tick()) look(fox, c);
        assertNull(c.getAvoidingEntity());
        fox.m_146870_();
        // The cat is placed at the mirror image of the fox's spot.
        Cat cat = add(EntityType.CAT.m_20615_(lv), -fox.m_20185_(), 0);
        until(() -> c.isInterested() && c.m_20270_(cat) < 5, 2000);
        // Unlike the fox's gaze, the cat's makes the crow avoid it, and within 40 ticks the crow
        // is flying more than 3 blocks further away.
        until(() -> { look(cat, c); return c.getAvoidingEntity() == cat; }, 300);
        float d = c.m_20270_(cat);
        tick(40);
        assertTrue(c.m_142592_() && c.m_20270_(cat) > d + 3);

        // A fresh start replaces the level, dropping the barn, the crow and the other mobs.
        start();
        ServerPlayer o = player(0, 0);
        FoxcrowEntity f = pet(12, 0, 2, o);
        // The pet closes from 12 blocks to under 4.5 blocks from its owner.
        until(() -> f.m_20270_(o) < 4.5, 200);
        // With the owner moved 40 blocks along x, the pet must be within 6 blocks after only 12
        // ticks.
        o.setPos(40, 1, 0);
        tick(12);
        assertTrue(f.m_20270_(o) < 6);
    }

    @Test
    void begsIsTemptedAvoidsAttackerPanicsAndTakesNoFallOrBushDamage() {
        ServerPlayer p = player(5, 0);
        // Pumpkin pie in the first slot is enough to make the crow interested within 20 ticks.
        p.items[0] = new ItemStack(Items.PUMPKIN_PIE);
        FoxcrowEntity c = crow(0, 0, 1);
        until(c::isInterested, 20);
        // With cornbread in hand and p moved to z 9, the crow follows to within 3 blocks.
        p.items[0] = new ItemStack(CysaviaModItems.CORNBREAD.get());
        p.setPos(0, 1, 9);
        until(() -> c.m_20270_(p) < 3, 200);

        // h starts beside p, while f and z start far off so that their panic is seen apart from p.
        FoxcrowEntity h = crow(3, 9, 2), f = crow(-20, 0, 3), z = crow(-20, 20, 4);
        h.hurt(DamageSource.mobAttack(p), 1); // p is now its last attacker
        // Fire and powder snow each make a crow take flight within one tick.
        f.setSecondsOnFire(5);
        z.isInPowderSnow = true;
        tick(1);
        assertTrue(f.m_142592_() && z.m_142592_());
        tick(40);
        // After 40 ticks h has kept more than 11 blocks away from the player that hit it.
        assertTrue(h.m_20270_(p) > 11);
        // what a sweet berry bush and a 20-block fall do to it
        assertFalse(h.hurt(DamageSource.f_19325_, 1) || h.m_142535_(20, 1, DamageSource.FALL));
        // Health ends at 9, so neither call above took any more health.
        assertEquals(9, h.m_21223_());
    }
}
