/*
 * Defines a tamable mob that walks or flies and carries synced appearance data: a type, a pattern,
 * a shade, and a texture path built from those three. The appearance comes from the spawn biome or
 * from its parents. It is tamed, fed and traded with through the single item held in its main
 * hand. setFlying swaps the active move control and navigation between a ground pair and a flying
 * pair. The per-tick methods track stand-still time, ground contact and the eatTime countdown,
 * which together decide landing, take-off, chewing and swallowing. Player use in m_6071_ runs
 * taming, feeding, trading and command cycling, and sends event bytes through m_7605_ that m_7822_
 * turns into particles. The inner goal classes are registered by priority in m_8099_. They read
 * the shared command, flight state, mouth contents, willingness and steal-desire counters, and
 * they call back into setFlying, placeFoodInMouth, findItemFromTable and digUpNewTradeItem.
 */
package com.cysavia.cysavia.entity;

import com.cysavia.cysavia.AvoidGoal;
import com.cysavia.cysavia.FollowCuriouslyGoal;
import com.cysavia.cysavia.ForageGoal;
import com.cysavia.cysavia.FoxcrowFlightUtils;
import com.cysavia.cysavia.CysaviaConfig;
import com.cysavia.cysavia.CysaviaMod;
import com.cysavia.cysavia.StealGoal;
import com.cysavia.cysavia.block.CornStalkTopBlock;
import com.cysavia.cysavia.init.CysaviaModEntities;
import com.cysavia.cysavia.init.CysaviaModItems;
import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class FoxcrowEntity extends TamableAnimal implements FlyingAnimal {

	/**
	 * Loot tables rolled by digUpNewTradeItem: common by default, uncommon and rare when the
	 * willingness-scaled roll is low enough.
	 */
	public static final ResourceLocation FOXCROW_FIND_COMMON = new ResourceLocation("cysavia", "gameplay/foxcrow_find_common");
	public static final ResourceLocation FOXCROW_FIND_UNCOMMON = new ResourceLocation("cysavia", "gameplay/foxcrow_find_uncommon");
	public static final ResourceLocation FOXCROW_FIND_RARE = new ResourceLocation("cysavia", "gameplay/foxcrow_find_rare");
	
	/**
	 * Returned from m_7582_ as this mob's own loot table.
	 */
	public static final ResourceLocation FOXCROW_LOOT_DEATH = new ResourceLocation("cysavia", "entities/foxcrow");
	
	/**
	 * Each advancement id is passed to checkAndAwardAdvancement together with a criterion key that
	 * repeats the id's path, for example "foxcrow_tame".
	 */
	public static final ResourceLocation FOXCROW_ADVANCEMENT_TAME = new ResourceLocation("cysavia", "foxcrow_tame");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_OFF_BRAND_ENDER_DRAGON = new ResourceLocation("cysavia", "off_brand_ender_dragon");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_TAKING_CANDY_FROM_A_BABY = new ResourceLocation("cysavia", "taking_candy_from_a_baby");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_TAKING_CANDY_WITH_A_BABY = new ResourceLocation("cysavia", "taking_candy_with_a_baby");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_EASTER_EGG = new ResourceLocation("cysavia", "where_did_you_get_that");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_WELL_TRAINED = new ResourceLocation("cysavia", "well_trained");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_POSITIVE_REINFORCEMENT = new ResourceLocation("cysavia", "positive_reinforcement");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_MOTIVATIONAL_MISCHIEF = new ResourceLocation("cysavia", "motivational_mischief");
	public static final ResourceLocation FOXCROW_ADVANCEMENT_TO_THE_SNEAKY_GO_THE_SPOILS = new ResourceLocation("cysavia", "to_the_sneaky_go_the_spoils");
	
	// Used to control temptation
	private static final Ingredient TEMPT_INGREDIENT = Ingredient.m_43929_(CysaviaModItems.CORNBREAD.get(), CysaviaModItems.SWEET_BERRY_CORNBREAD.get());
	
	// Texture calculation data
	private static final EntityDataAccessor<Integer> TYPE = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Clamped to 0..2 by setFoxcrowPattern. getFoxcrowPatternPath maps 1 to "magpie", 2 to "jay"
	 * and anything else to "raven".
	 */
	private static final EntityDataAccessor<Integer> PATTERN = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Clamped to 0..3 by setFoxcrowShade. Natural spawns pick 0 with a 1-in-100 chance and 1..3
	 * otherwise.
	 */
	private static final EntityDataAccessor<Integer> SHADE = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Holds color and pattern joined by "_". For example, type 1, shade 3 and pattern 1 give
	 * "silver_magpie". The setters do not refresh it, so recalculateFoxcrowTexturePath must run
	 * after any change to type, pattern or shade.
	 */
	private static final EntityDataAccessor<String> TEXTURE_PATH = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135030_);
	
	// Taming tracking
	private int tamingProgress = 0;
	/**
	 * Ticks left until tamingProgress drops by one. m_8119_ counts it down only while m_21824_()
	 * is false and resets it to 1200. It is not saved, so it restarts at 1200 after a load.
	 */
	private int tamingProgressCountdown = 1200;
	
	// Trading tracking
	private int tradeWillingness = 10;
	
	// Theft tracking
	private LivingEntity lastStolenFromEntity;
	/**
	 * Second avoid target, used by FoxcrowAvoidStolenFromGoal. getAvoidingEntity prefers
	 * lastStolenFromEntity whenever that is set.
	 */
	private LivingEntity avoidEntity;
	/**
	 * Kept within 0..100 by addDesireToSteal. It is saved only when m_21824_() is true, and
	 * getDesireToSteal reports a fixed 30 otherwise.
	 */
	private int desireToSteal = 0;
	
	// Sitting and following
	private static final EntityDataAccessor<Integer> ACTIVE_COMMAND = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * The ids form a cycle for empty-hand use in m_6071_: wander (0) goes to sit (2), and any
	 * other id goes down by one. The loop is wander, sit, follow, wander. setActiveCommand clamps
	 * stored values to 0..2.
	 */
	public static final int WANDER_COMMAND_ID = 0;
	public static final int FOLLOW_COMMAND_ID = 1;
	public static final int SIT_COMMAND_ID = 2;
	
	// Head tilt and crouching
	private static final EntityDataAccessor<Boolean> IS_INTERESTED = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Returned by the m_6047_ override. getTailPitch reads it to flatten the tail.
	 */
	private static final EntityDataAccessor<Boolean> IS_CROUCHING = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Eased 40% of the way toward 1 or 0 each living tick, depending on isInterested.
	 * interestedAngleO keeps the previous tick's value so the render-side getters can interpolate
	 * between the two.
	 */
	private float interestedAngle;
	private float interestedAngleO;
	
	// Landing on Ground
	private int fallCooldown = 10;

	// Eating
	private int eatTime = -300;
	
	// Flying
	private static final EntityDataAccessor<Boolean> IS_FLYING = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Counts consecutive ticks of near-zero velocity. Above 7 while flying, the mob counts as
	 * hovering. Above 99, an un-tamed mob on the ground counts as resting in m_21825_, and a
	 * flying mob starts FoxcrowDescendAndLandGoal.
	 */
	private static final EntityDataAccessor<Integer> STAND_STILL_TIME = SynchedEntityData.m_135353_(FoxcrowEntity.class, EntityDataSerializers.f_135028_);
	
	/**
	 * Both move controls and both navigations are built once in the constructor. setFlying only
	 * reassigns f_21342_ and f_21344_ between these pairs.
	 */
	protected MoveControl groundMoveControl;
	protected GroundPathNavigation groundPathNavigation;
	protected FlyingMoveControl flyingMoveControl;
	protected FlyingPathNavigation flyingPathNavigation;
	
	/**
	 * Set to 600 whenever the flight state actually changes, and decremented once per tick in
	 * m_8119_. FoxcrowTakeFlightRandomlyGoal refuses to start while it is above 0.
	 */
	protected int flightSwitchCooldown = 0;
	
	// Conditions
	public static final Predicate<LivingEntity> PREY_SELECTOR = (entityIn) -> {
		// Matches exactly one entity type. FoxcrowRandomTargetGoal passes it as the target filter
		// for its Animal search.
		return entityIn.m_6095_() == EntityType.f_20517_;
	};
	
	/**
	 * Dropped items that FoxcrowSearchForItemsGoal may path to: the item must fail m_32063_, pass
	 * m_6084_, and be foxcrow food.
	 */
	public static final Predicate<ItemEntity> ALLOWED_ITEMS = (itemEntityIn) -> {
		return !itemEntityIn.m_32063_() && itemEntityIn.m_6084_() && isFoxcrowFood(itemEntityIn.m_32055_());
	};
	
	/**
	 * Builds both the ground and flying control sets up front so that setFlying never allocates.
	 */
	public FoxcrowEntity(EntityType<? extends FoxcrowEntity> type, Level worldIn) {
		super(type, worldIn);
		
		groundMoveControl = new MoveControl(this);
		groundPathNavigation = new GroundPathNavigation(this, worldIn);
		
		flyingMoveControl = new FlyingMoveControl(this, 20, true);
		flyingPathNavigation = createFlyingNavigation(worldIn);
		
		// Starts with the ground pair, which matches IS_FLYING's default of false in m_8097_.
		f_21342_ = groundMoveControl;
		f_21344_ = groundPathNavigation;

		m_21553_(true);
	}

	@Override
	public boolean m_6673_(@NotNull DamageSource sourceIn) {
		// Reports immunity for the one DamageSource constant compared here and defers to the
		// parent for all others.
		return sourceIn == DamageSource.f_19325_ ? true : super.m_6673_(sourceIn);
	}

	/**
	 * Constructor for the spawn packet. The packet's contents are ignored and the registered
	 * entity type is used instead.
	 */
	public FoxcrowEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(CysaviaModEntities.FOXCROW.get(), world);
	}
	
	/* GENETICS */

	private static boolean isColdBiome(Biome biomeIn)
	{
		// Matches the biome's registry name as a string against the config list. A biome without a
		// registry name would fail at getRegistryName().toString().
		return CysaviaConfig.FOXCROW_COLD_BIOMES.get().contains(biomeIn.getRegistryName().toString());
	}
	
	private static boolean isAridBiome(Biome biomeIn)
	{
		return CysaviaConfig.FOXCROW_ARID_BIOMES.get().contains(biomeIn.getRegistryName().toString());
	}
	
	/**
	 * Cold is tested before arid, so a biome listed in both config lists yields 1. A biome in
	 * neither list yields 0.
	 */
	private static int getBiomeSetId(Biome biomeIn)
	{
		return isColdBiome(biomeIn) ? 1 : isAridBiome(biomeIn) ? 2 : 0;
	}
	
	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor levelIn, DifficultyInstance difficultyIn, MobSpawnType reasonIn,
			 @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTagIn){
		
		// Looks up the biome at the mob's own block position when it is first spawned.
		int biomeSetId = getBiomeSetId(f_19853_.m_204166_(this.m_142538_()).m_203334_());
		
		// The same biome id sets both type and pattern. For example, a cold biome gives type 1
		// with pattern 1, and the texture resolves to "silver_magpie", "muted_magpie",
		// "white_magpie" or "leucistic_magpie" depending on shade.
		setFoxcrowType(biomeSetId);
		setFoxcrowPattern(biomeSetId);
		
		// Set shades here
		if(this.f_19796_.nextInt(100) == 0)
		{
			// abberant color chain
			this.setFoxcrowShade(0);
		}
		else
		{
			// normal chain
			this.setFoxcrowShade(this.f_19796_.nextInt(3) + 1);
		}
		
		// Must follow the three setters, because TEXTURE_PATH is only rebuilt here.
		this.recalculateFoxcrowTexturePath();
		
		// Starts at a random 0..98, so mobs spawned together cross the >99 resting and landing
		// thresholds at different times.
		setStandStillTime(f_19796_.nextInt(99));
		
		// Call super and return
		return super.m_6518_(levelIn, difficultyIn, reasonIn, spawnDataIn, dataTagIn);
	}
	
	/* MOB CONTROL */

	public static void init() {
		// Registers placement on the ground against the MOTION_BLOCKING heightmap, with
		// checkFoxcrowSpawnRules as the extra test.
		SpawnPlacements.m_21754_(CysaviaModEntities.FOXCROW.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, (entityType, world, reason, pos, random) -> {
			return checkFoxcrowSpawnRules(entityType, world, reason, pos, random);
		});
	}
	
	public static boolean checkFoxcrowSpawnRules(EntityType<FoxcrowEntity> foxcrowIn, LevelAccessor levelAccessorIn, MobSpawnType spawnTypeIn, BlockPos blockPosIn, Random randomIn)
	{
		// The block below the spawn position must carry the FOXCROW_SPAWNABLE_ON tag, and the
		// parent's m_186209_ check must also pass.
		return levelAccessorIn.m_8055_(blockPosIn.m_7495_()).m_204336_(CysaviaMod.CysaviaBlocks.FOXCROW_SPAWNABLE_ON) && m_186209_(levelAccessorIn, blockPosIn);
	}
	
	/* ATTRIBUTES */
	
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.3F)

				.m_22268_(Attributes.f_22280_, 0.4F)
				.m_22268_(Attributes.f_22276_, 10.0)
				.m_22268_(Attributes.f_22284_, 0.0)
				.m_22268_(Attributes.f_22281_, 3.0);
	}
	
	/* AI AND DATA */
	
	@Override
	protected void m_8099_() {
		// A lower number means higher priority. Goals sharing a number, or using flags that do not
		// overlap (FoxcrowBegGoal uses only LOOK), can run alongside the movement goals.
		super.m_8099_();
		
		// AVOIDANCE
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new FoxcrowPanicGoal(1.5));
		this.f_21345_.m_25352_(2, new FoxcrowAvoidLastHurtByGoal(16F, 1.6, 1.4));
		
		// MOVE TOWARDS
		this.f_21345_.m_25352_(3, new FoxcrowDescendAndLandGoal());
		this.f_21345_.m_25352_(3, new FoxcrowSitWhenOrderedToGoal());
		this.f_21345_.m_25352_(4, new FoxcrowTemptGoal());
		this.f_21345_.m_25352_(5, new FoxcrowSearchForItemsGoal());
		this.f_21345_.m_25352_(5, new FoxcrowEatSweetBerriesGoal(1.2, 12, 1));
		this.f_21345_.m_25352_(5, new FoxcrowEatGlowBerriesGoal(1.2, 12, 2));
		this.f_21345_.m_25352_(5, new FoxcrowEatCornGoal(1.2, 12, 2));
		
		// TARGETED
		this.f_21345_.m_25352_(6, new FoxcrowSwoopAtPreyGoal());
		this.f_21345_.m_25352_(6, new FoxcrowAvoidStolenFromGoal(24F, 1.6, 1.4));
		
		// LOW PRIORITY TARGETED
		this.f_21345_.m_25352_(7, new FoxcrowDigGoal(1.2F, 12, 1));
		this.f_21345_.m_25352_(8, new FoxcrowStealFromPlayerGoal(0.6));
		this.f_21345_.m_25352_(8, new FoxcrowStealFromVillagerGoal(0.75D));
		
		// WANDERING
		this.f_21345_.m_25352_(9, new BreedGoal(this, 1.0));

		this.f_21345_.m_25352_(10, new FoxcrowFollowOwnerGoal());
		this.f_21345_.m_25352_(11, new FoxcrowWanderGoal());
		this.f_21345_.m_25352_(11, new FoxcrowTakeFlightRandomlyGoal());

		this.f_21345_.m_25352_(12, new FollowCuriouslyGoal<>(this, Cat.class, 1.0D, 16.0D, true));
		this.f_21345_.m_25352_(12, new FollowCuriouslyGoal<>(this, Fox.class, 1.0D, 16.0D, false));

		// IDLE
		this.f_21345_.m_25352_(11, new FoxcrowBegGoal(this, 8.0F));
		this.f_21345_.m_25352_(12, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(12, new RandomLookAroundGoal(this));
		
		// TARGET SELECTOR
		this.f_21346_.m_25352_(1, new FoxcrowRandomTargetGoal<Animal>(Animal.class));
	}
	
	@Override
	protected void m_8097_() {
		// Each accessor is given its default before recalculateFoxcrowTexturePath reads them. The
		// defaults (type 0, pattern 0, shade 2) produce "red_raven".
		super.m_8097_();
		
		this.f_19804_.m_135372_(TYPE, 0);
		this.f_19804_.m_135372_(PATTERN, 0);
		this.f_19804_.m_135372_(SHADE, 2);
		this.f_19804_.m_135372_(TEXTURE_PATH, "");
		this.recalculateFoxcrowTexturePath();
		this.f_19804_.m_135372_(ACTIVE_COMMAND, WANDER_COMMAND_ID);
		this.f_19804_.m_135372_(IS_INTERESTED, false);
		this.f_19804_.m_135372_(IS_CROUCHING, false);
		this.f_19804_.m_135372_(IS_FLYING, false);
		this.f_19804_.m_135372_(STAND_STILL_TIME, 0);
	}
	
	@Override
	public void m_7380_(@NotNull CompoundTag tagIn) {
		super.m_7380_(tagIn);
		
		// Appearance is always written. The texture path is not written, because reading rebuilds
		// it from these three values.
		tagIn.m_128405_("FoxcrowType", this.getFoxcrowType());
		tagIn.m_128405_("FoxcrowPattern", this.getFoxcrowPattern());
		tagIn.m_128405_("FoxcrowShade", this.getFoxcrowShade());
		
		// tamingProgress is stored only before taming, and willingness, steal desire and command
		// only after. m_7378_ reads them back under the same conditions.
		if(!this.m_21824_())
		{
			tagIn.m_128405_("TamingProgress", tamingProgress);
		}
		
		if(this.m_21824_())
		{
			tagIn.m_128405_("TradeWillingness", tradeWillingness);
			tagIn.m_128405_("DesireToSteal", desireToSteal);
			tagIn.m_128405_("ActiveCommand", this.getActiveCommand());
		}
		
		// Only the victim's UUID is saved. m_7378_ re-resolves it to a live entity when the level
		// can be searched.
		if(this.hasStolenItem())
		{
			tagIn.m_128362_("LastStolenFrom", lastStolenFromEntity.m_142081_());
		}
		
		// Flight and eatTime are restored on load, so a mob saved mid-air or mid-chew resumes in
		// that state.
		tagIn.m_128379_("IsFlying", this.m_142592_());
		tagIn.m_128405_("EatTime", this.eatTime);
	}
	
	@Override
	public void m_7378_(@NotNull CompoundTag tagIn) {
		super.m_7378_(tagIn);

		this.setFoxcrowType(tagIn.m_128451_("FoxcrowType"));
		this.setFoxcrowPattern(tagIn.m_128451_("FoxcrowPattern"));
		this.setFoxcrowShade(tagIn.m_128451_("FoxcrowShade"));
		this.recalculateFoxcrowTexturePath();
		
		// Resets to 0 when the mob is tamed or the key is absent, so a tamed mob never keeps stale
		// progress.
		if(!this.m_21824_() && tagIn.m_128425_("TamingProgress", 99))
		{
			tamingProgress = tagIn.m_128451_("TamingProgress");
		}
		else
		{
			tamingProgress = 0;
		}
		
		// Fields that are skipped keep their initial values, for example willingness 10 and desire
		// 0.
		if(this.m_21824_())
		{
			if(tagIn.m_128425_("TradeWillingness", 99))
			{
				tradeWillingness = tagIn.m_128451_("TradeWillingness");
			}
			
			if(tagIn.m_128425_("DesireToSteal", 99))
			{
				desireToSteal = tagIn.m_128451_("DesireToSteal");
			}
			
			if(tagIn.m_128425_("ActiveCommand", 99))
			{
				this.setActiveCommand(tagIn.m_128451_("ActiveCommand"));
			}
		}
		
		// The UUID is resolved only when the level is a ServerLevel. A victim that cannot be
		// found, or is not a LivingEntity, clears the link, and hasStolenItem then reports false.
		if(this.f_19853_ instanceof ServerLevel) {
			ServerLevel serverLevel = (ServerLevel) this.f_19853_;
			
			if(!tagIn.m_128403_("LastStolenFrom"))
			{
				lastStolenFromEntity = null;
			}
			else
			{
				UUID uuid = tagIn.m_128342_("LastStolenFrom");
				Entity entity = serverLevel.m_8791_(uuid);
				
				if(entity instanceof LivingEntity) {
					lastStolenFromEntity = (LivingEntity) entity;
				}
				else {
					lastStolenFromEntity = null;
				}
			}
		}
		
		// setFlying compares against the current value, false by default. Loading a flying mob
		// therefore also starts the 600-tick flightSwitchCooldown.
		this.setFlying(tagIn.m_128471_("IsFlying"));
		this.eatTime = tagIn.m_128451_("EatTime");
		
		// Stand-still time is not saved. It is re-randomised here as it is at spawn.
		this.setStandStillTime(f_19796_.nextInt(99));
	}
	
	public void setFoxcrowType(int typeIn)
	{
		// Out-of-range values are pinned: 5 becomes 2 and -1 becomes 0.
		this.f_19804_.m_135381_(TYPE, Math.max(0, Math.min(typeIn, 2))); // 2 is highest type currently
	}
	
	public int getFoxcrowType()
	{
		return this.f_19804_.m_135370_(TYPE);
	}
	
	public void setFoxcrowPattern(int patternIn)
	{
		this.f_19804_.m_135381_(PATTERN, Math.max(0, Math.min(patternIn, 2))); // 2 is highest pattern currently
	}
	
	public int getFoxcrowPattern()
	{
		return this.f_19804_.m_135370_(PATTERN);
	}
	
	public void setFoxcrowShade(int shadeIn)
	{
		this.f_19804_.m_135381_(SHADE, Math.max(0, Math.min(shadeIn, 3))); // 3 is highest shade, 0 is truly abberant
	}
	
	public int getFoxcrowShade()
	{
		return this.f_19804_.m_135370_(SHADE);
	}
	
	public void recalculateFoxcrowTexturePath()
	{
		// Joins the color and pattern names with "_". For example, shade 0, type 2 and pattern 2
		// give "albino_jay".
		this.f_19804_.m_135381_(TEXTURE_PATH, getFoxcrowColorPath() + "_" + getFoxcrowPatternPath());
	}
	
	public String getFoxcrowTexturePath()
	{
		return this.f_19804_.m_135370_(TEXTURE_PATH);
	}
	
	public String getFoxcrowColorPath()
	{
		// Shade chooses the row and type chooses the column within it. Type 1 and type 2 have
		// their own names, and any other type falls to the third name. Shade 0, or any unmatched
		// value, takes the default row.
		switch(this.getFoxcrowShade())
		{
		case 3:
			return this.getFoxcrowType() == 1 ? "silver" : this.getFoxcrowType() == 2 ? "ashen" :  "auburn";
		case 2:
			return this.getFoxcrowType() == 1 ? "muted" : this.getFoxcrowType() == 2 ? "dusty" :  "red";
		case 1:
			return this.getFoxcrowType() == 1 ? "white" : this.getFoxcrowType() == 2 ? "sandy" :  "ginger";
		default:
			return this.getFoxcrowType() == 1 ? "leucistic" : this.getFoxcrowType() == 2 ? "albino" :  "cross";
		}
	}
	
	public String getFoxcrowPatternPath()
	{
		// Any pattern value other than 1 or 2 falls back to "raven".
		switch(this.getFoxcrowPattern())
		{
		case 1:
			return "magpie";
		case 2:
			return "jay";
		default:
			return "raven";
		}
	}
	
	public void setLastStolenFromEntity(@Nullable LivingEntity entityIn)
	{
		this.lastStolenFromEntity = entityIn;
	}
	
	@Nullable
	public LivingEntity getLastStolenFromEntity()
	{
		return lastStolenFromEntity;
	}
	
	/**
	 * True whenever a victim reference is held. It does not look at what is currently in the
	 * mouth.
	 */
	public boolean hasStolenItem()
	{
		return lastStolenFromEntity != null;
	}
	
	public LivingEntity getAvoidingEntity()
	{
		// The theft victim wins over the separately set avoidEntity, so setAvoidingEntity(null)
		// cannot stop avoidance of a victim.
		return lastStolenFromEntity != null ? lastStolenFromEntity : avoidEntity;
	}
	
	public void setAvoidingEntity(@Nullable LivingEntity entityIn)
	{
		this.avoidEntity = entityIn;
	}
	
	public void setActiveCommand(int commandIn)
	{
		this.f_19804_.m_135381_(ACTIVE_COMMAND, Math.max(0, Math.min(commandIn, 2)));
	}
	
	public int getActiveCommand()
	{
		// An un-tamed mob always reports wander, whatever value is stored. This keeps the follow
		// and sit logic inactive before taming.
		return this.m_21824_() ? this.f_19804_.m_135370_(ACTIVE_COMMAND) : WANDER_COMMAND_ID;
	}
	
	/**
	 * Stores the clamped command first, then sends the player the message for the requested id. A
	 * null player gets no message.
	 */
	public void setActiveCommand(int commandIn, Player playerIn)
	{
		this.setActiveCommand(commandIn);
		
		if(playerIn != null)
		{
			if(commandIn == SIT_COMMAND_ID)
			{
				playerIn.m_5661_(new TranslatableComponent("message.cysavia.foxcrow_command.sit"), true);
			}
			
			if(commandIn == FOLLOW_COMMAND_ID)
			{
				playerIn.m_5661_(new TranslatableComponent("message.cysavia.foxcrow_command.follow"), true);
			}

			if(commandIn == WANDER_COMMAND_ID)
			{
				playerIn.m_5661_(new TranslatableComponent("message.cysavia.foxcrow_command.wander"), true);
			}
		}
	}
	
	@Override
	public boolean m_21827_() {
		return this.getActiveCommand() == SIT_COMMAND_ID;
	}

	/**
	 * Keeps the parent's flag and the command in step. true forces sit, while false switches to
	 * follow only if the current command is sit, so wander is left alone.
	 */
	@Override
	public void m_21839_(boolean sitIn) {
		super.m_21839_(sitIn);
		
		if(sitIn)
		{
			this.setActiveCommand(SIT_COMMAND_ID);
		}
		else if(this.getActiveCommand() == SIT_COMMAND_ID)
		{
			this.setActiveCommand(FOLLOW_COMMAND_ID);
		}
	}
	
	@Override
	public boolean m_21825_() {
		// Counts as resting either on the sit command, or when un-tamed, on the ground and still
		// for more than 99 ticks. The pose getters below depend on this.
		return this.getActiveCommand() == SIT_COMMAND_ID || (!this.m_21824_() && !this.m_142592_() && this.getStandStillTime() > 99);
	}
	
	/**
	 * Beyond changing the sit state, it clears f_20899_, stops the current navigation and drops
	 * the attack target, so an ongoing chase or swoop ends.
	 */
	public void setSitting(boolean sittingIn)
	{
		this.m_21839_(sittingIn);
		
		this.f_20899_ = false;
		this.f_21344_.m_26573_();
		this.m_6710_(null);
	}
	
	public void setIsInterested(boolean interestedIn) {
		this.f_19804_.m_135381_(IS_INTERESTED, interestedIn);
	}
	
	public boolean isInterested() {
		return this.f_19804_.m_135370_(IS_INTERESTED);
	}
	
	public void setIsCrouching(boolean crouchingIn) {
		this.f_19804_.m_135381_(IS_CROUCHING, crouchingIn);
	}
	
	@Override
	public boolean m_6047_() {
		return this.f_19804_.m_135370_(IS_CROUCHING);
	}
	
	/**
	 * The cooldown restarts only on a real change, so repeated setFlying(true) calls while flying,
	 * as made by m_8107_ and the forage goals, do not extend it.
	 */
	public void setFlying(boolean flyingIn) {
		
		if(flyingIn != this.m_142592_())
		{
			flightSwitchCooldown = 10*60;
		}
		
		this.f_19804_.m_135381_(IS_FLYING, flyingIn);
		
		// Both branches stop the navigation being swapped out, so a path planned in one mode is
		// not resumed later in the other.
		if(flyingIn)
		{
			this.m_20242_(true);
			this.f_21342_ = this.flyingMoveControl;
			this.f_21344_ = this.flyingPathNavigation;
			this.groundPathNavigation.m_26573_();
			this.m_183634_();
		}
		else
		{
			this.m_20242_(false);
			this.f_21342_ = this.groundMoveControl;
			this.f_21344_ = this.groundPathNavigation;
			this.flyingPathNavigation.m_26573_();
			this.m_183634_();
		}
	}

	@Override
	public boolean m_142592_() {
		return this.f_19804_.m_135370_(IS_FLYING);
	}
	
	public boolean canCasuallySwitchFlight() {
		return flightSwitchCooldown < 1;
	}
	
	public void setStandStillTime(int timeIn) {
		this.f_19804_.m_135381_(STAND_STILL_TIME, timeIn);
	}
	
	public int getStandStillTime() {
		return this.f_19804_.m_135370_(STAND_STILL_TIME);
	}
	
	protected FlyingPathNavigation createFlyingNavigation(Level levelIn) {
		FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, levelIn);
		flyingpathnavigation.m_26440_(false);
		flyingpathnavigation.m_7008_(true);
		flyingpathnavigation.m_26443_(true);
		return flyingpathnavigation;
	}

	public FlyingPathNavigation getFlyingNavigation()
	{
		return this.flyingPathNavigation;
	}
	
	public boolean isHovering() {
		// Hovering means flying with more than 7 ticks of stand-still. m_8107_ uses this to allow
		// landing, and the pose getters use it to tilt the model.
		return this.m_142592_() && this.getStandStillTime() > 7;
	}
	
	// Immune to fall damage
	public boolean m_142535_(float distanceIn, float damageMultiplierIn, DamageSource sourceIn) {
		return false;
	};
	
	/**
	 * The baby takes this parent's pattern, type and shade. If the partner is a foxcrow, each of
	 * the three is replaced by the partner's with a 50% chance.
	 */
	public AgeableMob m_142606_(ServerLevel serverWorldIn, AgeableMob ageableIn) {
		FoxcrowEntity babyFoxcrow = CysaviaModEntities.FOXCROW.get().m_20615_(serverWorldIn);
		babyFoxcrow.setFoxcrowPattern(this.getFoxcrowPattern());
		
		int babyType = this.getFoxcrowType();
		int babyShade = this.getFoxcrowShade();

		if (ageableIn instanceof FoxcrowEntity) {
			FoxcrowEntity otherFoxcrow = (FoxcrowEntity) ageableIn;
			
			if (this.f_19796_.nextBoolean()) {
				babyType = otherFoxcrow.getFoxcrowType();
			}
			
			if (this.f_19796_.nextBoolean()) {
				babyFoxcrow.setFoxcrowPattern(otherFoxcrow.getFoxcrowPattern());
			}
			
			if(this.f_19796_.nextBoolean()) {
				babyShade = otherFoxcrow.getFoxcrowShade();
			}
		}

		// In 1 of 10 births the inherited type is replaced by the biome id at this parent's
		// position, so a type-0 line born in a cold biome can become type 1.
		if(this.f_19796_.nextInt(10) == 0) {
			babyType = getBiomeSetId(f_19853_.m_204166_(this.m_142538_()).m_203334_());
		}
		
		// A shade of 0 survives in only 1 of 10 births; otherwise it is rerolled to 1..3, just as
		// at spawn.
		if(babyShade == 0 && this.f_19796_.nextInt(10) > 0) {
			babyShade = this.f_19796_.nextInt(3) + 1;
		}
		
		babyFoxcrow.setFoxcrowType(babyType);
		babyFoxcrow.setFoxcrowShade(babyShade);
		babyFoxcrow.recalculateFoxcrowTexturePath();
		
		return babyFoxcrow;
	}
	
	/* SOUNDS */
	
	@Nullable
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11944_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource sourceIn) {
		return SoundEvents.f_11948_;
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11946_;
	}

	public SoundEvent getAngrySound()
	{
		return SoundEvents.f_11943_;
	}
	
	public SoundEvent getLovedSound()
	{
		return SoundEvents.f_11944_;
	}
	
	public SoundEvent getLikedSound()
	{
		return SoundEvents.f_11951_;
	}
	
	public ResourceLocation m_7582_() {
		return FOXCROW_LOOT_DEATH;
	}
	
	/* OBEDIENCE */
	
	public static boolean isLikedItem(ItemStack stackIn) {
		// Empty or unregistered stacks are rejected before the registry name is compared with the
		// config's liked list.
		if(stackIn == null || stackIn.m_41619_()) {
			return false;
		}
		
		ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(stackIn.m_41720_());
		
		if(resourceLocation == null) {
			return false;
		}
		
		return CysaviaConfig.FOXCROW_LIKED_ITEMS.get().contains(resourceLocation.toString());
	}
	
	public static boolean isLovedItem(ItemStack stackIn) {
		if(stackIn == null || stackIn.m_41619_()) {
			return false;
		}
		
		ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(stackIn.m_41720_());
		
		if(resourceLocation == null) {
			return false;
		}
		
		return CysaviaConfig.FOXCROW_LOVED_ITEMS.get().contains(resourceLocation.toString());
	}
	
	public void addTradeWillingness(int amountIn) {
		// Clamped after adding, so 98 + 5 gives 100 and 2 - 3 gives 0.
		this.tradeWillingness = Math.max(0, Math.min(this.tradeWillingness + amountIn, 100));
	}
	
	public int getTradeWillingness() {
		// Un-tamed mobs report a fixed 20 rather than the stored field. This value feeds dig odds
		// and find rarity.
		return this.m_21824_() ? this.tradeWillingness : 20;
	}
	
	public void addDesireToSteal(int amountIn) {
		this.desireToSteal = Math.max(0, Math.min(this.desireToSteal + amountIn, 100));
	}
	
	public int getDesireToSteal() {
		// Un-tamed mobs report a fixed 30, the same way getTradeWillingness uses 20.
		return this.m_21824_() ? this.desireToSteal : 30;
	}
	
	public boolean m_6898_(ItemStack stackIn) {
		return isFoxcrowFood(stackIn);
	}
	
	public static boolean isFoxcrowFood(ItemStack stackIn) {
		// An item counts as food only if it is on the liked or loved config list and its item also
		// passes m_41472_(). A listed item failing that test is neither food nor tameable.
		return (isLikedItem(stackIn) || isLovedItem(stackIn)) && stackIn.m_41720_().m_41472_();
	}

	public boolean hasFoodInMouth() {
		// False for an empty mouth. Otherwise it applies the same food test to the main-hand
		// stack.
		return hasEmptyMouth() ? false : this.m_6898_(this.m_6844_(EquipmentSlot.MAINHAND));
	}
	
	/**
	 * Refuses null, empty, or stacks failing m_41614_(). Food already in the mouth blocks the
	 * swap, while a non-food item is dropped to make room.
	 */
	public boolean placeFoodInMouth(ItemStack stackIn) {
		if(stackIn == null || stackIn.m_41619_() || !stackIn.m_41614_()) {
			return false;
		}
		
		if(!hasEmptyMouth()) {
			if(hasFoodInMouth()) {
				return false;
			}
			this.dropHeldItem();
		}
		
		// Only a one-item copy goes into the hand. Callers shrink their own stack when this
		// returns true.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(stackIn.m_41720_(), 1));
		this.eatTime = 60;
		return true;
	}

	public void eatHeldItem() {
		if(hasFoodInMouth()) {
			// Heals by the nutrition value of the held item's food properties.
			this.m_5634_(this.m_6844_(EquipmentSlot.MAINHAND).getFoodProperties(this).m_38744_());
			this.m_5496_(SoundEvents.f_12321_, 1F, 1F);

			// A remainder item, when the food defines one, replaces the food and is dropped at
			// once, leaving the mouth empty.
			Item remainingItem = this.m_6844_(EquipmentSlot.MAINHAND).m_41720_().m_41469_();
			
			if(remainingItem != null) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(remainingItem, 1));
				this.dropHeldItem();
			}
			else {
				this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
			}
		}
	}
	
	public int getEatTime() {
		return this.eatTime;
	}
	
	public boolean hasEmptyMouth() {
		return this.m_6844_(EquipmentSlot.MAINHAND) == null || this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() ;
	}

	@Override
	public void m_8119_() {
		// Runs three things each tick: the flight-switch cooldown, the head-tilt easing and the
		// taming decay.
		super.m_8119_();
		
		if(this.m_6084_()) {
			
			if(this.flightSwitchCooldown > 0)
			{
				this.flightSwitchCooldown--;
			}
			
			// For example, from 0 with interest on, the angle goes 0.4, 0.64, 0.784, approaching
			// 1.
			this.interestedAngleO = this.interestedAngle;
			
			if(this.isInterested()) {
				this.interestedAngle += (1.0F - this.interestedAngle) * 0.4F;
			} else {
				this.interestedAngle += (0.0F - this.interestedAngle) * 0.4F;
			}
			
			// For un-tamed mobs, progress falls by 1 every 1200 ticks and never drops below 0.
			// Feeding 40 points therefore fades after 48000 ticks without more food.
			if(!this.m_21824_()) {
				if(this.tamingProgressCountdown < 1) {
					if(this.tamingProgress > 0) {
						this.tamingProgress--;
					}
					this.tamingProgressCountdown = 1200;
				} else {
					this.tamingProgressCountdown--;
				}
			}
		}
	}

	@Override
	public void m_8107_() {
		
		if(this.m_6084_()) {
			// Standing still
			if(Math.abs(this.m_20184_().m_7096_()) + Math.abs(this.m_20184_().m_7098_()) + Math.abs(this.m_20184_().m_7093_()) < 0.05) {
				this.setStandStillTime(this.getStandStillTime() + 1);
			}
			else {
				this.setStandStillTime(0);
			}
			
			// The landing, take-off and eating logic runs only when m_5776_() is false.
			if(!this.f_19853_.m_5776_()) {
				// The block at m_20097_() passing the material check counts as ground contact. A
				// hovering mob over such a block lands.
				if(this.f_19853_.m_8055_(this.m_20097_()).m_60767_().m_76333_()) {
					
					if(this.isHovering()) {
						this.setFlying(false);
					}
					
					// Ground contact clears the fall counter. Without contact, a walking mob
					// counts up and takes flight after 20 ticks (>19). While flying, the counter
					// stays put.
					this.fallCooldown = 0;
				}
				else {
					if(!this.m_142592_()) {
						this.fallCooldown++;
					}
					
					if(this.fallCooldown > 19) {
						this.setFlying(true);
					}
				}
				
				// Counts down every tick, even when negative. placeFoodInMouth sets it to 60, so
				// chewing fires at 40 and 20 and the food is eaten at 0. After that, the negative
				// value measures time since the last meal for the search and target goals.
				this.eatTime--;
				
				// Event 45 makes m_7822_ spray item particles of the held food.
				if(this.eatTime > 0 && this.eatTime % 20 == 0) {
					this.m_5496_(SoundEvents.f_11947_, 1F, 1F);
					this.f_19853_.m_7605_(this, (byte)45);
				}
				else if(this.hasFoodInMouth() && this.eatTime < 1) {
					this.eatHeldItem();
				}
			}
		}
		
		super.m_8107_();
	}
	
	/* TAMING AND INTERACTION */
	
	public static boolean wantsToSteal(ItemStack stackIn) {
		// If the stack is null or empty, return false
		if(stackIn == null || stackIn.m_41619_()) {
			return false;
		}
		
		// If the resource location of the stack is null, return false
		ResourceLocation resourceLocation = ForgeRegistries.ITEMS.getKey(stackIn.m_41720_());
		if(resourceLocation == null) {
			return false;
		}
		
		return CysaviaConfig.PLAYER_STEAL_WHITELIST.get().contains(resourceLocation.toString());
	}
	
	@Override
	public InteractionResult m_6071_(Player playerIn, InteractionHand handIn) {
		ItemStack itemStack = playerIn.m_21120_(handIn);
		Item item = itemStack.m_41720_();
		
		// When f_46443_ is set, the method only reports a result. It returns PASS for a non-owner,
		// un-tamed mob when the item is neither sweet berry cornbread nor a loved item, and
		// CONSUME otherwise.
		if(this.f_19853_.f_46443_) {

			return !this.m_21830_(playerIn) && !this.m_21824_() && (!itemStack.m_150930_(CysaviaModItems.SWEET_BERRY_CORNBREAD.get()) && !isLovedItem(itemStack) || this.m_21824_()) ? InteractionResult.PASS : InteractionResult.CONSUME;
		}
		else {
			// Owner checks run in order: a helmet item when the head is empty, shears when the
			// head holds an item, a held mouth item when not sneaking, food into an empty mouth,
			// and finally an empty hand to cycle the command.
			if(this.m_21824_() && this.m_21830_(playerIn)) {
				// Puts a one-item copy of this specific item on an empty head. The player's stack
				// is shrunk unless the ability flag f_35937_ is set.
				if(item == Items.f_42683_ && this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
					this.m_8061_(EquipmentSlot.HEAD, new ItemStack(item));
					
					if(!playerIn.m_150110_().f_35937_) {
						itemStack.m_41774_(1);
					}
					
					this.m_5496_(SoundEvents.f_11890_, 0.5F, 25F);
					
					if(playerIn instanceof ServerPlayer) {
						ServerPlayer serverPlayer = (ServerPlayer) playerIn;
						checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_OFF_BRAND_ENDER_DRAGON, "off_brand_ender_dragon");
					}
					
					return InteractionResult.SUCCESS;
				} else if(item instanceof ShearsItem && !this.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
					// Drops the head item one block up and just ahead of the mob, following the
					// look vector. It uses a 40-tick pickup delay and this mob's UUID, as
					// dropItemStack does.
					ItemEntity itemEntity = new ItemEntity(this.f_19853_, this.m_20185_() + this.m_20154_().f_82479_, this.m_20186_() + 1.0D, this.m_20189_() + this.m_20154_().f_82481_, this.m_6844_(EquipmentSlot.HEAD));
					itemEntity.m_32010_(40);
					itemEntity.m_32052_(this.m_142081_());
					
					this.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F);
					this.f_19853_.m_7967_(itemEntity);
					this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
					
					return InteractionResult.SUCCESS;
				}
				else if(!playerIn.m_6047_() && !this.hasEmptyMouth()) {
					if(this.hasFoodInMouth()) {
						m_5496_(this.getAngrySound(), 1, 1);
					}
					else {
						this.doTrade(playerIn, handIn, itemStack);
					}
					return InteractionResult.SUCCESS;
				}
				else if(this.m_6898_(itemStack) && this.hasEmptyMouth()) {
					int age;
					// A copy goes to the mouth, since at full health the breed or grow call below
					// already uses the item.
					ItemStack food = new ItemStack(itemStack.m_41720_());
					
					// Below full health this block is skipped and the food only heals through the
					// mouth. At full health, an adult with age 0 that passes m_5957_ enters the
					// breeding path, other adults refuse, and babies are aged.
					if(this.m_21223_() >= this.m_21233_()) {
						age = this.m_146764_();
						
						if(age == 0 && this.m_5957_()) {
							this.m_142075_(playerIn, handIn, itemStack);
							this.m_27595_(playerIn);
						}
						else {
							if(!this.m_6162_()) {
								this.m_5496_(this.getAngrySound(), 1, 1);
								return InteractionResult.SUCCESS;
							}
							
							this.m_142075_(playerIn, handIn, itemStack);
							// Integer division happens before scaling. For example, age -24000
							// gives 24000 / 20 = 1200, then 120 is passed to m_146740_.
							this.m_146740_((int)(-age / 20 * 0.1F), true);
						}
					}
					
					if(this.placeFoodInMouth(food)) {
						if(!playerIn.m_150110_().f_35937_ && this.m_21223_() < this.m_21233_()) {
							itemStack.m_41774_(1);
						}
					}
					
					this.m_146859_(GameEvent.f_157771_, this.m_146901_());
					return InteractionResult.SUCCESS;
				}
				else if(itemStack.m_41619_()){
					// Wander goes to sit; other commands step down by one, so sit goes to follow
					// and follow goes to wander.
					if(this.getActiveCommand() == WANDER_COMMAND_ID) {
						this.setActiveCommand(SIT_COMMAND_ID, playerIn);
					}
					else {
						this.setActiveCommand(this.getActiveCommand() - 1, playerIn);
					}
					
					return InteractionResult.SUCCESS;
				}
			}
			else if(!this.m_21824_() && !this.hasFoodInMouth()){
				// Babies count double. For example, a loved roll of 50 becomes 100 and completes
				// taming from zero in one feeding.
				int tamingValue = getTamingValue(itemStack);
				
				if(this.m_6162_()) {
					tamingValue *= 2;
				}
				
				// Any positive value returns SUCCESS, even when placeFoodInMouth rejects the stack
				// and no progress is added.
				if(tamingValue > 0) {
					if(this.placeFoodInMouth(itemStack)) {
						
						if(!playerIn.m_150110_().f_35937_) {
							itemStack.m_41774_(1);
						}
						
						this.attemptTame(playerIn, tamingValue);
					}

					return InteractionResult.SUCCESS;
				}
			}
			
			// Food offered while food is already in the mouth is consumed as an interaction but
			// changes nothing. Other cases go to the parent.
			return hasFoodInMouth() && this.m_6898_(itemStack) ? InteractionResult.SUCCESS : super.m_6071_(playerIn, handIn);
		}
	}
	
	// Returns a value between 0 and 100 to represent the taming value of the itemstack given in the parameter
	public int getTamingValue(ItemStack stackIn) {
		// nextInt's upper bound is exclusive, so the ranges are 45..75 for sweet berry cornbread,
		// 40..60 for loved and 25..35 for liked. The checks run in that order, so the cornbread
		// range applies even if it is also listed.
		if(stackIn != null && !stackIn.m_41619_() && stackIn.m_41720_().m_41472_()) {
			if(stackIn.m_150930_(CysaviaModItems.SWEET_BERRY_CORNBREAD.get())) {
				return this.f_19796_.nextInt(45, 76);
			}
			else if(FoxcrowEntity.isLovedItem(stackIn)) {
				return this.f_19796_.nextInt(40, 61);
			}
			else if(FoxcrowEntity.isLikedItem(stackIn)) {
				return this.f_19796_.nextInt(25, 36);
			}
		}
		
		return 0;
	}
	
	// Attempts to tame the Foxcrow
	public void attemptTame(Player playerIn, int addProgress) {
		// Acts only when f_46443_ is false. Progress is capped at 100 and negative input adds
		// nothing. For example, 70 + 40 gives 100.
		if(!this.f_19853_.f_46443_) {
			this.tamingProgress = Math.min(100, this.tamingProgress + Math.max(0, addProgress));
			
			// Taming happens only at exactly 100 and only if ForgeEventFactory.onAnimalTame does
			// not cancel it. A cancelled attempt leaves progress at 100, so the next feeding tries
			// again. Event byte 7 marks success and 6 marks every other outcome.
			if(this.tamingProgress == 100 && !ForgeEventFactory.onAnimalTame(this, playerIn)) {
				this.m_21828_(playerIn);
				this.setSitting(true);
				this.f_19853_.m_7605_(this, (byte)7);
			}
			else {
				this.f_19853_.m_7605_(this, (byte)6);
			}
		}
	}
	
	public void m_21828_(Player playerIn) {
		// m_7105_(true) triggers the attribute override below. The owner is stored by UUID, and
		// server players also get the criteria trigger and the tame advancement.
		this.m_7105_(true);
		this.m_21816_(playerIn.m_142081_());
		if(playerIn instanceof ServerPlayer) {
			ServerPlayer serverPlayer = (ServerPlayer) playerIn;
			CriteriaTriggers.f_10590_.m_68829_(serverPlayer, this);
			checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_TAME, "foxcrow_tame");
		}
	}
	
	@Override
	public void m_7105_(boolean tameIn) {
		// Tamed sets the f_22276_ base and current health to 20; un-tamed sets that base to 8.
		// f_22281_ becomes 4 in both cases, replacing the defaults from createAttributes.
		super.m_7105_(tameIn);
		
		if(tameIn) {
			this.m_21051_(Attributes.f_22276_).m_22100_(20);
			this.m_21153_(20);
		} else {
			this.m_21051_(Attributes.f_22276_).m_22100_(8);
		}
		
		this.m_21051_(Attributes.f_22281_).m_22100_(4);
	}
	
	/* MISCELLANEOUS */

	@Override
	public void m_7822_(byte eventIn) {
		// Matches the bytes sent in this class: 12..14 are the trade reactions from doTrade, 15
		// and 16 the stolen-item reactions, and 45 the chewing from m_8107_. Other bytes go to the
		// parent.
		switch(eventIn) {
		case 12:
			this.spawnTakeItemParticles(0);
			break;
		case 13:
			this.spawnTakeItemParticles(1);
			break;
		case 14:
			this.spawnTakeItemParticles(2);
			break;
		case 15:
			this.spawnStolenItemParticles(false);
			break;
		case 16:
			this.spawnStolenItemParticles(true);
			break;
		case 45:
			ItemStack itemStack = this.m_6844_(EquipmentSlot.MAINHAND);
			if(!itemStack.m_41619_() && this.m_6898_(itemStack)) {
				for(int i = 0; i < 8; ++i) {
					// Eight crumbs start half a look-vector ahead of the mob. Their small random
					// velocity is rotated by the mob's pitch and then its yaw, so they fly out in
					// front of the head.
					Vec3 vec3 = (new Vec3((this.f_19796_.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D)).m_82496_(-this.m_146909_() * ((float)Math.PI / 180F)).m_82524_(-this.m_146908_() * ((float)Math.PI / 180F));
					this.f_19853_.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, itemStack), this.m_20185_() + this.m_20154_().f_82479_ / 2.0D, this.m_20186_(), this.m_20189_() + this.m_20154_().f_82481_ / 2.0D, vec3.f_82479_, vec3.f_82480_ + 0.05D, vec3.f_82481_);
				}
			}
			break;
		default:
			super.m_7822_(eventIn);
		}
	}
	
	private void spawnTakeItemParticles(int satisfactionIn) {
		// Satisfaction 1 keeps the default particle, while 0 and 2 each select their own.
		SimpleParticleType particle = ParticleTypes.f_175830_;
		
		if(satisfactionIn == 0) {
			particle = ParticleTypes.f_123792_;
		}
		else if(satisfactionIn == 2) {
			particle = ParticleTypes.f_123748_;
		}
		
		this.spawnParticles(particle);
	}
	private void spawnStolenItemParticles(boolean rewardedIn) {
		SimpleParticleType particle = ParticleTypes.f_175829_;
		
		if(rewardedIn)
		{
			particle = ParticleTypes.f_175828_;
		}
		
		this.spawnParticles(particle);
	}
	
	private void spawnParticles(ParticleOptions particleOptionsIn) {
		// Seven particles with Gaussian velocities scaled by 0.02, placed at positions sampled by
		// m_20208_ and m_20262_ around the body, half a block above m_20187_.
		for(int i = 0; i < 7; ++i) {
			double velocityX = this.f_19796_.nextGaussian() * 0.02D;
			double velocityY = this.f_19796_.nextGaussian() * 0.02D;
			double velocityZ = this.f_19796_.nextGaussian() * 0.02D;
			this.f_19853_.m_7106_(particleOptionsIn, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), velocityX, velocityY, velocityZ);
		}
	}
	
	/**
	 * Does nothing while the mouth holds anything. Clearing the victim first means a dug item
	 * never counts as stolen in doTrade.
	 */
	private void digUpNewTradeItem() {
		if(this.hasEmptyMouth()) {
			
			int randInt = this.f_19796_.nextInt(1000);
			
			this.setLastStolenFromEntity(null);
			
			// Only at willingness 100 does a roll of 0 (1 in 1000) give this special item. doTrade
			// checks for the same item to award the easter-egg advancement.
			if(randInt == 0 && this.getTradeWillingness() > 99) {
				this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42104_));
				
				this.m_5496_(SoundEvents.f_11890_, 0.5F, 25F);
			}
			else {

				// Rarity thresholds scale with willingness. At 60, rolls 0..5 are rare (6/1000),
				// 6..29 uncommon (24/1000), and the rest common. An un-tamed mob's fixed 20 gives
				// rare below 2 and uncommon below 10.
				int rarity = 0;
				
				if(this.getTradeWillingness() > 0) {
					
					double currentWillingnessPercent = this.getTradeWillingness() / 100D;
					
					if(randInt < 10D * currentWillingnessPercent) {
						rarity = 2;
					}
					else if(randInt < 50D * currentWillingnessPercent) {
						rarity = 1;
					}
				}
				
				switch(rarity) {
				case 1:
					this.findItemFromTable(FOXCROW_FIND_UNCOMMON, Items.f_42616_);
					this.m_5496_(SoundEvents.f_144242_, 1F, 1F);
					break;
				case 2:
					this.findItemFromTable(FOXCROW_FIND_RARE, Items.f_42415_);
					this.m_5496_(SoundEvents.f_11739_, 1F, 1F);
					break;
				default:
					this.findItemFromTable(FOXCROW_FIND_COMMON, CysaviaMod.CysaviaItems.CORN_KERNELS.get());
					this.m_5496_(SoundEvents.f_12019_, 1F, 1F);
					break;
				}
			}
		}
	}
	
	/**
	 * Falls back to one of backupItem when the table produced nothing, so the mouth is always
	 * filled.
	 */
	public void findItemFromTable(ResourceLocation lootTableLocationIn, Item backupItem) {
		ItemStack stackFromTable = this.getItemFromTable(lootTableLocationIn);
		
		if(stackFromTable != null && !stackFromTable.m_41619_()) {
			this.m_8061_(EquipmentSlot.MAINHAND, stackFromTable);
		}
		else {
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(backupItem));
		}
	}
	
	private ItemStack getItemFromTable(ResourceLocation lootTableLocationIn) {
		LootTable lootTable = this.f_19853_.m_142572_().m_129898_().m_79217_(lootTableLocationIn);
		// Builds the context from this mob's position, this mob and its random. Casting f_19853_
		// to ServerLevel requires a server level.
		LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerLevel)this.f_19853_).m_78972_(LootContextParams.f_81460_, this.m_20182_()).m_78972_(LootContextParams.f_81455_, this).m_78977_(this.f_19796_);
		List<ItemStack> items = lootTable.m_79129_(lootContextBuilder.m_78975_(LootContextParamSets.f_81416_));
		
		// Only the first generated stack is used; any further stacks from the roll are discarded.
		if(items.size() > 0) {
			return items.get(0);
		}
		else {
			return ItemStack.f_41583_;
		}
	}
	
	/**
	 * Acts only when f_46443_ is false. It drops the whole main-hand stack with a sound, empties
	 * the hand and clears the victim link, so hasStolenItem becomes false.
	 */
	public boolean dropHeldItem() {
		if(!this.m_6844_(EquipmentSlot.MAINHAND).m_41619_() && !this.f_19853_.f_46443_) {
			this.dropItemStack(this.m_6844_(EquipmentSlot.MAINHAND));
			this.m_5496_(SoundEvents.f_11952_, 1F, 1F);
			this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
			this.setLastStolenFromEntity(null);
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Loved food is checked before liked: +5 with event 14, then +1 with event 13. Anything else,
	 * including an empty hand, counts -3 with event 12.
	 */
	private void doTrade(Player playerIn, InteractionHand handIn, ItemStack stackIn) {
		if(this.m_6898_(stackIn) && isLovedItem(stackIn)) {
			this.doTrade(5, (byte)14, this.getLovedSound());
		}
		else if(this.m_6898_(stackIn) && isLikedItem(stackIn)) {
			this.doTrade(1, (byte)13, this.getLikedSound());
		}
		else {
			this.doTrade(-3, (byte)12, this.getAngrySound());
		}
		
		// Check for achievements
		if(playerIn instanceof ServerPlayer) {
			ServerPlayer serverPlayer = (ServerPlayer) playerIn;
			
			// These checks run before the mouth swap below, so they still see the item the mob was
			// holding and whether it was stolen.
			if(this.m_6844_(EquipmentSlot.MAINHAND).m_41720_() == Items.f_42104_) {
				FoxcrowEntity.checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_EASTER_EGG, "where_did_you_get_that");
			}
			
			if(this.m_142480_() == playerIn) {
				if(isLovedItem(stackIn) || isLikedItem(stackIn)) {
					if(this.hasStolenItem()) {
						checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_MOTIVATIONAL_MISCHIEF, "motivational_mischief");
					}
					else {
						checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_POSITIVE_REINFORCEMENT, "positive_reinforcement");
					}
				}
				
				if(this.getTradeWillingness() > 99) {
					if(this.desireToSteal < 1) {
						checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_WELL_TRAINED, "well_trained");
					}
					else if(this.desireToSteal > 99) {
						checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_TO_THE_SNEAKY_GO_THE_SPOILS, "to_the_sneaky_go_the_spoils");
					}
				}
			}

			if(this.desireToSteal > 99 && this.m_6162_()) {
				if(this.m_142480_() == playerIn) {
					checkAndAwardAdvancement(serverPlayer, FOXCROW_ADVANCEMENT_TAKING_CANDY_WITH_A_BABY, "taking_candy_with_a_baby");
				}
			}
		}
		
		// placeFoodInMouth drops the old item itself when it accepts. When it refuses, for example
		// because the player's hand is empty, the old item is dropped here instead, so the player
		// always gets it.
		if(this.placeFoodInMouth(stackIn)) {
			if(!playerIn.m_150110_().f_35937_) {
				stackIn.m_41774_(1);
			}
		}
		else {
			this.dropHeldItem();
		}
	}
	
	/**
	 * Applies the willingness change and broadcasts the reaction. Then, only if the held item was
	 * stolen, a positive change raises steal desire by 5 (event 16) and any other change lowers it
	 * by 5 (event 15).
	 */
	private void doTrade(int willingnessAmountIn, byte entityEventFlagIn, SoundEvent soundEventIn) {
		this.addTradeWillingness(willingnessAmountIn);
		this.f_19853_.m_7605_(this, entityEventFlagIn);
		this.m_5496_(soundEventIn, 1F, 1F);
		
		if(this.hasStolenItem())
		{
			if(willingnessAmountIn > 0)
			{
				this.addDesireToSteal(5);
				this.f_19853_.m_7605_(this, (byte)16);
			}
			else
			{
				this.addDesireToSteal(-5);
				this.f_19853_.m_7605_(this, (byte)15);
			}
		}
	}
	
	@Override
	protected void m_7581_(ItemEntity itemEntityIn) {
		// Only food is picked up, and only while no food is in the mouth.
		ItemStack itemStack = itemEntityIn.m_32055_();
		
		if(this.m_6898_(itemStack)) {
			if(!this.hasFoodInMouth() && this.placeFoodInMouth(itemStack)) {
				// placeFoodInMouth took a one-item copy, so the rest is split off and dropped. For
				// example, a stack of 5 drops 4 and the entity is discarded with 1 counted.
				int i = itemStack.m_41613_();
				if(i > 1) {
					this.dropItemStack(itemStack.m_41620_(i - 1));
				}
				
				this.m_21053_(itemEntityIn);
				this.m_7938_(itemEntityIn, itemStack.m_41613_());
				itemEntityIn.m_146870_();
			}
		}
	}
	
	private void dropItemStack(ItemStack stackIn) {
		// The 40-tick pickup delay and this mob's UUID are set on every drop made through this
		// helper.
		ItemEntity entity = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), stackIn);
		entity.m_32010_(40);
		entity.m_32052_(this.m_142081_());
		f_19853_.m_7967_(entity);
	}
	
	public boolean m_7252_(ItemStack stackIn) {
		// Food is wanted only while no food is in the mouth, matching the check in m_7581_.
		return !this.hasFoodInMouth() && this.m_6898_(stackIn);
	}
	
	public static boolean isDiggableBlock(BlockGetter blockGetterIn, BlockPos posIn) {
		return blockGetterIn.m_8055_(posIn).m_204336_(CysaviaMod.CysaviaBlocks.FOXCROW_DIG_BLOCKS);
	}

	@Override
	protected void m_5907_() {
		// Drops whatever is in the mouth, food or not, and empties the slot.
		super.m_5907_();
		if(!this.hasEmptyMouth()) {
			this.m_19983_(this.m_6844_(EquipmentSlot.MAINHAND));
			this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		}
	}
	
	private static void checkAndAwardAdvancement( ServerPlayer playerIn, ResourceLocation advancementIn, String advancementCriteriaIn) {
		// Looks the advancement up by id and grants the named criterion only if the advancement is
		// not already done.
		Advancement advancement = playerIn.f_8924_.m_129889_().m_136041_(advancementIn);
		
		if(!playerIn.m_8960_().m_135996_(advancement).m_8193_()) {
			playerIn.m_8960_().m_135988_(advancement, advancementCriteriaIn);
		}
	}

	public float getHeadOffsetZ() {
		// Babies use a head offset of -5, adults -6.
		return this.m_6162_() ? -5.0F : -6.0F;
	}
	
	public float getHeadRoll(float angleIn) {
		// Interpolates the tilt between the last two ticks. At full interest the roll is 0.11 × π
		// ≈ 0.346 radians.
		return Mth.m_14179_(angleIn, this.interestedAngleO, this.interestedAngle) * 0.11F * (float)Math.PI;
	}

	public float getHeadYaw(float angleIn) {
		return angleIn * ((float)Math.PI / 180F);
	}

	public float getHeadPitch(float headPitchAngleIn) {
		// Converts degrees to radians. Outside the resting and hovering states, getChestPitch is
		// also subtracted.
		return this.m_21825_() || this.isHovering() ? headPitchAngleIn * ((float)Math.PI / 180F) : headPitchAngleIn * ((float)Math.PI / 180F) - this.getChestPitch();
	}

	public float getAdjustedHeadPitch(float headPitchAngleIn, float headYawAngleIn) {
		return this.m_21825_() || this.isHovering() ? headPitchAngleIn * ((float)Math.PI / 180F) * this.getHeadPitchModifier(headYawAngleIn) : headPitchAngleIn * ((float)Math.PI / 180F) * this.getHeadPitchModifier(headYawAngleIn) - this.getChestPitch();
	}

	public float getHeadPitchModifier(float headYawAngleIn) {
		// Scales head pitch by interest and fades it with yaw. At an interpolated interest of 1
		// and a yaw of 45 the factor is 0.5; at a yaw of 90 it is 0.
		return Mth.m_14179_(1.0F, this.interestedAngleO, this.interestedAngle) * (1.0F - headYawAngleIn / 90.0F);
	}

	public float getChestPitch() {

		// Tilts the chest by -0.5 when hovering or when resting on the ground. getBodyPitch below
		// uses the same cases with -1.0.
		if(this.isHovering()) {
			return -0.5F;
		}
		else if(!this.m_142592_() && this.m_21825_()) {
			return -0.5F;
		}
		else {
			return 0.0F;
		}
	}

	public float getBodyPitch() {

		if(this.isHovering()) {
			return -1.0F;
		}
		else if(!this.m_142592_() && this.m_21825_()) {
			return -1.0F;
		}
		else {
			return 0.0F;
		}
	}
	
	public float getTailPitch(float ageInTicksIn) {
		
		// Resting on the ground raises the tail to 1.0, hovering sets -0.5, crouching flattens it
		// to 0, and any other state uses -0.25.
		if(!this.m_142592_() && this.m_21825_()) {
			return 1.0F;
		}
		else if(this.isHovering()) {
			return -0.5F;
		}
		else {
			return this.m_6047_() ? 0.0F : -0.25F;
		}
	}
	
	private float getTailPitchDeviation(float ageInTicksIn) {
		
		if(this.isHovering()) {
			// Swings with m_14089_ of ageInTicks × 0.35. Hovering uses a base of -0.15 and
			// amplitude 0.15; other states use a base of -0.05 and amplitude 0.10.
			return -0.15F - (Mth.m_14089_(ageInTicksIn * 0.35F) * 0.15F);
		}
		else {
			return -0.05F - (Mth.m_14089_(ageInTicksIn * 0.35F) * 0.10F);
		}
	}
	
	/* GOALS */
	
	// SWOOP
	public class FoxcrowSwoopAtPreyGoal extends Goal {
		
		/**
		 * false while circling above the target, true once the dive has begun. It is reset on
		 * start and stop.
		 */
		boolean swooping;

		public FoxcrowSwoopAtPreyGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * The sit command blocks swooping. Otherwise any living target set by
		 * FoxcrowRandomTargetGoal starts it.
		 */
		public boolean m_8036_() {
			if(FoxcrowEntity.this.m_21827_()) {
				return false;
			}
			
			LivingEntity livingEntity = FoxcrowEntity.this.m_5448_();
			return livingEntity != null && livingEntity.m_6084_();
		}

		public boolean m_8045_() {
			return FoxcrowEntity.this.m_5448_() != null && FoxcrowEntity.this.m_5448_().m_6084_();
		}

		@Override
		public void m_8056_() {
			// Forces flight, because the circling and diving paths need the flying navigation.
			FoxcrowEntity.this.setFlying(true);
			this.swooping = false;
		}

		public void m_8041_() {
			// Clearing the target makes the continue check fail, so calling stop after a hit ends
			// the goal on the next check.
			FoxcrowEntity.this.m_6710_(null);
			FoxcrowEntity.this.flyingPathNavigation.m_26573_();
			this.swooping = false;
		}

		public void m_8037_() {
			LivingEntity targetEntity = FoxcrowEntity.this.m_5448_();
			FoxcrowEntity.this.m_21563_().m_24960_(targetEntity, FoxcrowEntity.this.m_8085_(), FoxcrowEntity.this.m_8132_());
			FoxcrowEntity.this.setFlying(true);
			PathNavigation foxcrowNavigation = FoxcrowEntity.this.m_21573_();
			
			// The dive starts within 6 blocks (a squared distance of 36) and more than 4 blocks
			// above the target. Until then the mob navigates to a point 6 blocks above it.
			if(!this.swooping) {
				// Circle above the target until close and high enough to dive
				if(FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_5448_()) <= 36.0D && FoxcrowEntity.this.m_20186_() - targetEntity.m_20186_() > 4.0D) {
					this.swooping = true;
				}
				else {
					foxcrowNavigation.m_26519_(targetEntity.m_20185_(), targetEntity.m_20186_() + 6.0D, targetEntity.m_20189_(), 1.0D);
				}
			}
			
			if(this.swooping) {
				// Within √2 blocks (a squared distance of 2) it hits once and stops. Otherwise it
				// keeps closing in at speed 3.0.
				if(FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_5448_()) <= 2.0D) {
					FoxcrowEntity.this.m_7327_(targetEntity);
					this.m_8041_();
				}
				else {
					foxcrowNavigation.m_5624_(targetEntity, 3.0D);
				}
			}
		}
		
	}
	
	public class FoxcrowPanicGoal extends PanicGoal {
		
		public FoxcrowPanicGoal(double speedModifierIn) {
			super(FoxcrowEntity.this, speedModifierIn);
		}

		/**
		 * Panic triggers only under the two conditions tested here, and taking flight on start
		 * lets it flee through the air.
		 */
		protected boolean m_202729_() {
			return this.f_25684_.m_203117_() || this.f_25684_.m_6060_();
		}
		
		@Override
		public void m_8056_() {
			FoxcrowEntity.this.setFlying(true);
			super.m_8056_();
		}
	}
	
	public class FoxcrowFollowOwnerGoal extends Goal {
		
	    public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
	    /**
	     * The teleport lands within ±3 blocks horizontally and ±1 vertically, but not within 2
	     * blocks of the owner on both axes.
	     */
	    private static final int MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 2;
	    private static final int MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 3;
	    private static final int MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 1;
	    /**
	     * Starts at 10 or more blocks from the owner and ends within 4, so there is a 6-block gap
	     * between starting and stopping.
	     */
	    private static float START_DISTANCE = 10.0F;
	    private static float STOP_DISTANCE = 4.0F;
	    private int timeToRecalcPath;
	    private float oldWaterCost;

	    FoxcrowFollowOwnerGoal() {
	    	this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	    }
	    
	    @Override
	    public boolean m_8036_() {
	    	// Requires an owner that fails m_5833_, the follow command, and a squared distance of
	    	// at least 100.
	    	if(FoxcrowEntity.this.m_142480_() == null) {
	    		return false;
	    	}
	    	else if(FoxcrowEntity.this.m_142480_().m_5833_()) {
	    		return false;
	    	}
	    	else if(FoxcrowEntity.this.getActiveCommand() != FOLLOW_COMMAND_ID) {
	    		return false;
	    	}
	    	else if(FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_142480_()) < START_DISTANCE * START_DISTANCE) {
	    		return false;
	    	}
	    	else {
	    		return true;
	    	}
	    }
	    
	    @Override
	    public boolean m_8045_() {
	    	if(FoxcrowEntity.this.m_142480_() == null) {
	    		return false;
	    	}
	    	else if(FoxcrowEntity.this.m_21573_().m_26571_()) {
	    		return false;
	    	}
	    	else if(FoxcrowEntity.this.getActiveCommand() != FOLLOW_COMMAND_ID) {
	    		return false;
	    	}
	    	else {
	    		return FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_142480_()) <= STOP_DISTANCE * STOP_DISTANCE ? false : true;
	    	}
	    }
	    
	    @Override
	    public void m_8056_() {
	    	this.timeToRecalcPath = 0;
	    	// Water pathing cost is set to 0 while following. The saved value must be restored in
	    	// stop, or the change would outlive the goal.
	    	this.oldWaterCost = FoxcrowEntity.this.m_21439_(BlockPathTypes.WATER);
	    	FoxcrowEntity.this.m_21441_(BlockPathTypes.WATER, 0.0F);
	    }
	    
	    @Override
	    public void m_8041_() {
	    	FoxcrowEntity.this.m_21573_().m_26573_();
	    	FoxcrowEntity.this.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
	    }
	    
	    @Override
	    public void m_8037_() {
	    	FoxcrowEntity.this.m_21563_().m_24960_(FoxcrowEntity.this.m_142480_(), 10.0F, FoxcrowEntity.this.m_8132_());
	    	
	    	// Repaths only when the countdown runs out, using m_183277_(10), rather than every
	    	// tick.
	    	--this.timeToRecalcPath;
	    	if(this.timeToRecalcPath <= 0) {
	    		this.timeToRecalcPath = this.m_183277_(10);
	    	
	    		// No moving or teleporting while m_21523_() or m_20159_() is true.
	    		if(!FoxcrowEntity.this.m_21523_() && !FoxcrowEntity.this.m_20159_()) {
	    			// Beyond 16 blocks (a squared distance of 256) it teleports. Otherwise it
	    			// paths at speed 1.2, keeping its current flight state.
	    			if(FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_142480_()) >= 256.0D) {
	    				this.teleportToOwner();
	    			} else {
	    				double moveSpeedModifier = 1.2D;
	    				
    					// Beyond 12 blocks, or when the owner passes m_21255_ or has the f_35935_
    					// ability, it switches to flight at speed 2.0.
    					if(FoxcrowEntity.this.m_20280_(FoxcrowEntity.this.m_142480_()) >= 144.0D || FoxcrowEntity.this.m_142480_().m_21255_() || (FoxcrowEntity.this.m_142480_() instanceof Player && ((Player)FoxcrowEntity.this.m_142480_()).m_150110_().f_35935_)) {
    						FoxcrowEntity.this.setFlying(true);
    						moveSpeedModifier = 2D;
    					}
    					
	    				FoxcrowEntity.this.m_21573_().m_5624_(FoxcrowEntity.this.m_142480_(), moveSpeedModifier);
	    			}
	    		}

	    	}
	    }
	    
	    /**
	     * Tries up to 10 random offsets around the owner's block and stops at the first that
	     * passes. If all fail, it stays where it is.
	     */
	    private void teleportToOwner() {
	    	BlockPos blockpos = FoxcrowEntity.this.m_142480_().m_142538_();
	    	
	    	for(int i = 0; i < 10; ++i) {
	    		int offsetX = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
	    		int offsetY = this.randomIntInclusive(-MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
	    		int offsetZ = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
	    		boolean teleported = this.maybeTeleportTo(blockpos.m_123341_() + offsetX, blockpos.m_123342_() + offsetY, blockpos.m_123343_() + offsetZ);
	    		if(teleported) {
	    			return;
	    		}
	    	}
	    }

	    private boolean maybeTeleportTo(int xIn, int yIn, int zIn) {
	    	// Rejects spots closer than 2 blocks to the owner on both x and z. A spot passes if
	    	// either axis is far enough.
	    	if(Math.abs(xIn - FoxcrowEntity.this.m_142480_().m_20185_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING && Math.abs(zIn - FoxcrowEntity.this.m_142480_().m_20189_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING) {
	    		return false;
	    	} else if(!this.canTeleportTo(new BlockPos(xIn, yIn, zIn))) {
	    		return false;
	    	} else {
	    		// Centres on the block by adding 0.5 to x and z, and keeps the current rotation.
	    		FoxcrowEntity.this.m_7678_(xIn + 0.5D, yIn, zIn + 0.5D, FoxcrowEntity.this.m_146908_(), FoxcrowEntity.this.m_146909_());
	    		FoxcrowEntity.this.m_21573_().m_26573_();
	    		return true;
	    	}
	    }

	    private boolean canTeleportTo(BlockPos posIn) {
	    	WalkNodeEvaluator.m_77604_(FoxcrowEntity.this.f_19853_, posIn.m_122032_());
	    	FoxcrowEntity.this.f_19853_.m_8055_(posIn.m_7495_());
	    	BlockPos blockpos = posIn.m_141950_(FoxcrowEntity.this.m_142538_());
	    	// The result is decided by the collision test alone: this mob's bounding box moved by
	    	// the offset from its current block to posIn.
	    	return FoxcrowEntity.this.f_19853_.m_45756_(FoxcrowEntity.this, FoxcrowEntity.this.m_142469_().m_82338_(blockpos));
	    }

	    private int randomIntInclusive(int minIn, int maxIn) {
	    	// Inclusive of both ends. For example, -3 and 3 give nextInt(7) - 3, which is -3..3.
	    	return FoxcrowEntity.this.m_21187_().nextInt(maxIn - minIn + 1) + minIn;
	    }
		
	}
	
	public class FoxcrowSitWhenOrderedToGoal extends SitWhenOrderedToGoal {

		public FoxcrowSitWhenOrderedToGoal() {
			super(FoxcrowEntity.this);
		}
		
		@Override
		public boolean m_8036_() {
			// A flying mob cannot sit. FoxcrowDescendAndLandGoal brings it down first, and this
			// goal can start once it is grounded.
			if(FoxcrowEntity.this.m_142592_()) {
				return false;
			}
			else {
				return super.m_8036_();
			}
		}
		
		/**
		 * Stops both navigations, so neither a ground nor an air path continues while sitting.
		 */
		public void m_8056_() {
			FoxcrowEntity.this.groundPathNavigation.m_26573_();
			FoxcrowEntity.this.flyingPathNavigation.m_26573_();
		}
		
	}
	// WANDER
	public class FoxcrowWanderGoal extends WaterAvoidingRandomStrollGoal {

		public FoxcrowWanderGoal() {
			super(FoxcrowEntity.this, 1D);
		}

		@Override
		public boolean m_8036_() {
			// Both start and continue require the wander command, so changing the command ends a
			// stroll at once.
			if(FoxcrowEntity.this.getActiveCommand() != WANDER_COMMAND_ID) {
				return false;
			}
			else {
				return super.m_8036_();
			}
		}

		@Override
		public boolean m_8045_() {
			if(FoxcrowEntity.this.getActiveCommand() != WANDER_COMMAND_ID) {
				return false;
			}
			else {
				return super.m_8045_();
			}
		}

		/**
		 * Below the level's minimum height it returns +16. Otherwise it picks ±2..7, forced upward
		 * when ground is under 5 blocks below and downward when none is found within 15.
		 */
		protected int getFlyingYModifier() {
			if(FoxcrowEntity.this.m_20186_() < FoxcrowEntity.this.f_19853_.m_141937_()) {
				// If the Foxcrow is below the level's minimum height, definitely go up
				return 16;
			}
			else {
				
				int groundProximity = 0;
				
				// Scans down from m_20097_() for the first block passing the material check,
				// stopping at 20. The result is the clearance below the mob.
				while(!FoxcrowEntity.this.f_19853_.m_8055_(FoxcrowEntity.this.m_20097_().m_6625_(groundProximity)).m_60767_().m_76333_() && groundProximity < 20)
				{
					groundProximity++;
				}
				
				boolean goUp = FoxcrowEntity.this.m_21187_().nextBoolean();
				
				if(groundProximity < 5) {
					goUp = true;
				}
				else if(groundProximity > 15) {
					goUp = false;
				}
				
				return goUp ? FoxcrowEntity.this.m_21187_().nextInt(2, 8) : -FoxcrowEntity.this.m_21187_().nextInt(2, 8);
			}
		}

		@Override
		@Nullable
		protected Vec3 m_7037_() {
			
			// In the air it picks a random air position using the computed vertical offset; on the
			// ground it uses the parent's water-avoiding stroll.
			if(FoxcrowEntity.this.m_142592_()) {
				return AirRandomPos.m_148387_(FoxcrowEntity.this, 4, 8, this.getFlyingYModifier(), new Vec3(FoxcrowEntity.this.m_20185_(), FoxcrowEntity.this.m_20186_(), FoxcrowEntity.this.m_20189_()), (float)Math.PI / 2F);
			}
			else {
				return super.m_7037_();
			}
		}
		
	}
	
	public class FoxcrowTakeFlightRandomlyGoal extends Goal {
		
		@Nullable
		protected Path path;

		public FoxcrowTakeFlightRandomlyGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// Starts only while wandering, off cooldown, not m_21523_(), on a 1-in-10 roll, not
			// already flying, and when a straight-up position gives a flying path.
			if(FoxcrowEntity.this.getActiveCommand() != WANDER_COMMAND_ID) {
				return false;
			}
			else if(FoxcrowEntity.this.flightSwitchCooldown > 0) {
				return false;
			}
			else if(FoxcrowEntity.this.m_21523_()) {
				return false;
			}
			else if(FoxcrowEntity.this.m_21187_().nextInt(10) > 0){
				// 1/10 chance to try taking flight here
				return false;
			}
			else if(FoxcrowEntity.this.m_142592_()) {
				return false;
			}
			else {
				// The path is planned on the flying navigation even though the ground pair is
				// still active, so it is ready when start swaps flight on.
				Vec3 vec3 = FoxcrowFlightUtils.getAscendStraightUpPos(FoxcrowEntity.this, 4, 4, 8);
				this.path = vec3 == null ? null : FoxcrowEntity.this.flyingPathNavigation.m_26524_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0);
				return this.path != null;
			}
		}
		
		@Override
		public boolean m_8045_() {
			return FoxcrowEntity.this.getActiveCommand() == WANDER_COMMAND_ID && FoxcrowEntity.this.m_142592_() && this.path != null && !FoxcrowEntity.this.m_21573_().m_26571_();
		}

		@Override
		public void m_8056_() {
			// Must run before the first tick so that m_21573_() already returns the flying
			// navigation the path was made for. It also starts the 600-tick cooldown.
			FoxcrowEntity.this.setFlying(true);
		}
		
		@Override
		public void m_8037_() {
			// Resubmits the same planned path every tick at speed 1.0.
			FoxcrowEntity.this.m_21573_().m_26536_(this.path, 1.0D);
		}
		
	}
	
	public class FoxcrowDescendAndLandGoal extends Goal {
		
		protected boolean stuck;

		public FoxcrowDescendAndLandGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}
		
		@Override
		public boolean m_8036_() {
			// Lands a flying mob that has the sit command, or that has been still for more than 99
			// ticks.
			return FoxcrowEntity.this.m_142592_() && (FoxcrowEntity.this.m_21827_() || (FoxcrowEntity.this.m_142592_() && FoxcrowEntity.this.getStandStillTime() > 99));
		}

		@Override
		public boolean m_8045_() {
			// Ends when the mob is no longer flying, because m_8107_ has landed it, or when no
			// lower point was found.
			return FoxcrowEntity.this.m_142592_() && !this.stuck;
		}
		
		public void m_8056_() {
			this.stuck = false;
		}
		
		@Override
		public void m_8041_() {
			FoxcrowEntity.this.flyingPathNavigation.m_26573_();
		}
		
		public void m_8037_() {
			PathNavigation foxcrowNavigation = FoxcrowEntity.this.m_21573_();
			
			// Over ground it stops moving, so stand-still time passes 7. The hovering check in
			// m_8107_ then turns flight off.
			if(FoxcrowEntity.this.f_19853_.m_8055_(FoxcrowEntity.this.m_20097_()).m_60767_().m_76333_()) {
				foxcrowNavigation.m_26573_();
			}
			else {
				if(foxcrowNavigation.m_26571_() || this.closeToNextPos(foxcrowNavigation)) {
					// A vertical offset of -4 biases the waypoint downward. If no point is found
					// the goal marks itself stuck and ends.
					Vec3 vec3 = AirRandomPos.m_148387_(FoxcrowEntity.this, 4, 8, -4, new Vec3(FoxcrowEntity.this.m_20185_(), FoxcrowEntity.this.m_20186_(), FoxcrowEntity.this.m_20189_()), (float)Math.PI / 2F);
					if(vec3 == null) {
						this.stuck = true;
						return;
					}
					foxcrowNavigation.m_26519_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
				}
			}
		}
		
		/**
		 * A waypoint counts as reached when the squared distance to the path's next node is under
		 * 0.5. The tick then picks the next lower one.
		 */
		protected boolean closeToNextPos(PathNavigation foxcrowNavigationIn) {
			Path path = foxcrowNavigationIn.m_26570_();
			if(path != null) {
				 BlockPos blockpos = path.m_77406_();
				 if(blockpos != null) {
					 return FoxcrowEntity.this.m_20275_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_()) < 0.5F;
				 }
			}
			return false;
		}
		
	}
	
	// BEG
	public class FoxcrowBegGoal extends Goal {
		
		  private final FoxcrowEntity foxcrow;
		  @Nullable
		  private Player player;
		  private final Level level;
		  private final float lookDistance;
		  private int lookTime;
		  private final TargetingConditions begTargeting;
		  
		  public FoxcrowBegGoal(FoxcrowEntity foxcrowIn, float distanceIn) {
		     this.foxcrow = foxcrowIn;
		     this.level = foxcrowIn.f_19853_;
		     this.lookDistance = distanceIn;
		     // Targeting conditions limited to the beg distance. They find the nearest player to
		     // check for interesting items.
		     this.begTargeting = TargetingConditions.m_148353_().m_26883_(distanceIn);
		     this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
		  }
		  
		  public boolean m_8036_() {
		     // Begging starts only for the nearest player found who holds sweet berry cornbread or
		     // a loved item in either hand.
		     this.player = this.level.m_45946_(this.begTargeting, this.foxcrow);
		     if(this.player == null) {
		        return false;
		     }
		     else {
		    	return this.playerHoldingInteresting(this.player);
		     }
		  }
		  
		  public boolean m_8045_() {
		     // Stops when the player dies, leaves the look distance, stops holding an interesting
		     // item, or lookTime runs out.
		     if(!this.player.m_6084_()) {
		        return false;
		     }
		     if(this.foxcrow.m_20280_(this.player) > this.lookDistance * this.lookDistance) {
		        return false;
		     }
		     return this.lookTime > 0 && this.playerHoldingInteresting(this.player);
		  }
		  
		  public void m_8056_() {
		     this.foxcrow.setIsInterested(true);
		     // Looks for 40..79 ticks, passed through m_183277_.
		     this.lookTime = this.m_183277_(40 + this.foxcrow.m_21187_().nextInt(40));
		  }
		  
		  public void m_8041_() {
		     this.foxcrow.setIsInterested(false);
		     this.player = null;
		  }
		  
		  public void m_8037_() {
		     this.foxcrow.m_21563_().m_24950_(this.player.m_20185_(), this.player.m_20188_(), this.player.m_20189_(), 10.0F, this.foxcrow.m_8132_());
		     --this.lookTime;
		  }
		  
		  private boolean playerHoldingInteresting(Player playerIn) {
		     for(InteractionHand hand : InteractionHand.values()) {
		        ItemStack itemStack = playerIn.m_21120_(hand);
		        if (itemStack.m_150930_(CysaviaModItems.SWEET_BERRY_CORNBREAD.get()) || FoxcrowEntity.isLovedItem(itemStack)) {
		           return true;
		        }

		     }
		     
		     return false;
	
		  }
		  
	}
	
	// TEMPT
	public class FoxcrowTemptGoal extends TemptGoal {
		
		public FoxcrowTemptGoal() {
			// Tempts at speed 0.75 with TEMPT_INGREDIENT.
			super(FoxcrowEntity.this, 0.75, FoxcrowEntity.TEMPT_INGREDIENT, false);
		}
		
		@Override
		public void m_8056_() {
			FoxcrowEntity.this.setIsInterested(true);
			super.m_8056_();
		}
		
		@Override
		public void m_8041_() {
			FoxcrowEntity.this.setIsInterested(false);
			super.m_8041_();
		}
		
		@Override
		public boolean m_8036_() {
			boolean canUse = super.m_8036_();
			
			// Once tamed, only the owner can tempt the mob. An un-tamed one follows any holder.
			if(canUse && FoxcrowEntity.this.m_21824_())
			{
				return this.f_25925_ == FoxcrowEntity.this.m_142480_();
			}
			
			return canUse;
		}
		
		public void m_8037_() {
			this.f_25924_.m_21563_().m_24960_(this.f_25925_, this.f_25924_.m_8085_() + 20, this.f_25924_.m_8132_());
			// Stops within 2.5 blocks (a squared distance of 6.25). Otherwise it follows at 0.75
			// on foot or 1.0 in the air, turning its head 20 past the usual limit.
			if(this.f_25924_.m_20280_(this.f_25925_) < 6.25D) {
				this.f_25924_.m_21573_().m_26573_();
			} 
			else {
				
				double moveSpeedModifier = 0.75;
				
				if(FoxcrowEntity.this.m_142592_())
				{
					moveSpeedModifier = 1D;
				}
				
				this.f_25924_.m_21573_().m_5624_(this.f_25925_, moveSpeedModifier);
			}
			
		}
		
	}
	
	// RANDOM TARGET
	public class FoxcrowRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

		public FoxcrowRandomTargetGoal(Class<T> targetType) {
			// The entity type is Animal, narrowed by PREY_SELECTOR, with 10 passed as the search
			// interval argument.
			super(FoxcrowEntity.this, targetType, 10, true, false, FoxcrowEntity.PREY_SELECTOR);
		}
		
		@Override
		public boolean m_8036_() {
			// Hunting starts only while wandering, with no food in the mouth and eatTime below
			// -600. That is more than 660 ticks after food was last placed in the mouth, since
			// placement sets 60.
			return FoxcrowEntity.this.getActiveCommand() == WANDER_COMMAND_ID && !FoxcrowEntity.this.hasFoodInMouth() && FoxcrowEntity.this.getEatTime() < -600 && super.m_8036_();
		}
		
		@Override
		public boolean m_8045_() {
			// Once the parent has built its conditions, continuing re-tests them against the
			// current target instead of using the parent's continue check.
			return this.f_26051_ != null ? this.f_26051_.m_26885_(this.f_26135_, this.f_26050_) : super.m_8045_();
		}

	}
	
	// AVOID
	public class FoxcrowAvoidLastHurtByGoal extends AvoidGoal {
		
		public FoxcrowAvoidLastHurtByGoal(float avoidDistIn, double walkSpeedModifierIn, double sprintSpeedModifierIn) {
			super(FoxcrowEntity.this, avoidDistIn, walkSpeedModifierIn, sprintSpeedModifierIn);
		}
		
		@Override
		public LivingEntity getEntityToAvoid() {
			// Avoids whatever m_142581_() returns. FoxcrowSearchForItemsGoal also stops looking
			// for items while this is set.
			return FoxcrowEntity.this.m_142581_();
		}
		
	}
	
	public class FoxcrowAvoidStolenFromGoal extends AvoidGoal {
		
		public FoxcrowAvoidStolenFromGoal(float avoidDistIn, double walkSpeedModifierIn, double sprintSpeedModifierIn) {
			super(FoxcrowEntity.this, avoidDistIn, walkSpeedModifierIn, sprintSpeedModifierIn);
		}
		
		@Override
		public void m_8041_() {
			// Clears avoidEntity only once it is farther than avoidDist. lastStolenFromEntity is
			// left unchanged and still wins in getAvoidingEntity.
			if(FoxcrowEntity.this.getAvoidingEntity() != null) {
				
				if(FoxcrowEntity.this.m_20270_(FoxcrowEntity.this.getAvoidingEntity()) > this.avoidDist)
				{
					FoxcrowEntity.this.setAvoidingEntity(null);
				}
			}
		}
		
		@Override
		public LivingEntity getEntityToAvoid() {
			return FoxcrowEntity.this.getAvoidingEntity();
		}
		
	}
	
	// STEAL
	public class FoxcrowStealFromPlayerGoal extends StealGoal {
		
		/**
		 * Index 0..8 of the first whitelisted stack found by m_8036_; 9 means nothing was found.
		 */
		private int wantedSlot;

		public FoxcrowStealFromPlayerGoal(double sneakSpeedModifierIn) {
			super(FoxcrowEntity.this, Player.class, sneakSpeedModifierIn);
		}
		
		@Override
		public boolean m_8036_() {
			// Scans slots 0..8 through m_141942_ for the first stack that passes wantsToSteal. If
			// none is found the goal does not start.
			if(super.m_8036_() && this.stealTarget instanceof Player)
			{
				Player playerTarget = (Player)this.stealTarget;
				this.wantedSlot = 0;
				
				while(this.wantedSlot < 9)
				{
					ItemStack stack = playerTarget.m_141942_(this.wantedSlot).m_142196_();
					
					if(FoxcrowEntity.wantsToSteal(stack)) {
						break;
					}
					
					this.wantedSlot++;
				}
				
				if(this.wantedSlot < 9)
				{
					return true;
				}
			}
			
			return false;
		}

		protected void stealItem() {
			
			if(this.stealTarget instanceof Player) {
				Player playerTarget = (Player)this.stealTarget;
				
				// Re-reads the remembered slot at steal time, since its contents may have changed.
				// Only a still-wanted stack loses one item, and the mouth gets a one-item copy.
				ItemStack stack = playerTarget.m_141942_(this.wantedSlot).m_142196_();
				
				if(FoxcrowEntity.wantsToSteal(stack)) {
					FoxcrowEntity.this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(stack.m_41720_()));
					stack.m_41774_(1);
				}
			}
			
			super.stealItem();
		}
		
	}
	
	public class FoxcrowStealFromVillagerGoal extends StealGoal
	{
		/**
		 * Maps each listed profession to a loot table. Professions missing from the map fall back
		 * to a fixed item in stealItem.
		 */
		private static final Map<VillagerProfession, ResourceLocation> GIFTS = Util.m_137469_(Maps.newHashMap(), (giftsIn) -> {
			giftsIn.put(VillagerProfession.f_35586_, BuiltInLootTables.f_78725_);
			giftsIn.put(VillagerProfession.f_35587_, BuiltInLootTables.f_78726_);
			giftsIn.put(VillagerProfession.f_35588_, BuiltInLootTables.f_78727_);
			giftsIn.put(VillagerProfession.f_35589_, BuiltInLootTables.f_78728_);
			giftsIn.put(VillagerProfession.f_35590_, BuiltInLootTables.f_78729_);
			giftsIn.put(VillagerProfession.f_35591_, BuiltInLootTables.f_78730_);
			giftsIn.put(VillagerProfession.f_35592_, BuiltInLootTables.f_78731_);
			giftsIn.put(VillagerProfession.f_35593_, BuiltInLootTables.f_78732_);
			giftsIn.put(VillagerProfession.f_35594_, BuiltInLootTables.f_78733_);
			giftsIn.put(VillagerProfession.f_35595_, BuiltInLootTables.f_78734_);
			giftsIn.put(VillagerProfession.f_35597_, BuiltInLootTables.f_78735_);
			giftsIn.put(VillagerProfession.f_35598_, BuiltInLootTables.f_78736_);
			giftsIn.put(VillagerProfession.f_35599_, BuiltInLootTables.f_78737_);
		});

		public FoxcrowStealFromVillagerGoal(double sneakSpeedModifierIn) {
			super(FoxcrowEntity.this, Villager.class, sneakSpeedModifierIn);
		}

		protected void stealItem() {
			
			if(this.stealTarget instanceof Villager) {
				Villager villagerTarget = (Villager)this.stealTarget;

				// Gossip is recorded only when m_142504_() is non-null, at 25 for a baby villager
				// and 5 for an adult. A baby victim also gives a server-player owner an
				// advancement.
				if(FoxcrowEntity.this.m_142504_() != null) {
					villagerTarget.m_35517_().m_26191_(FoxcrowEntity.this.m_142504_(), GossipType.MINOR_NEGATIVE, villagerTarget.m_6162_() ? 25 : 5);
					
					if(villagerTarget.m_6162_() && FoxcrowEntity.this.m_142480_() instanceof ServerPlayer) {
						ServerPlayer playerOwner = (ServerPlayer) FoxcrowEntity.this.m_142480_();
						checkAndAwardAdvancement(playerOwner, FOXCROW_ADVANCEMENT_TAKING_CANDY_FROM_A_BABY, "taking_candy_from_a_baby");
					}
				}
				
				// Event byte 13 is sent on the villager, not on this mob.
				FoxcrowEntity.this.f_19853_.m_7605_(villagerTarget, (byte)13);

				if(villagerTarget.m_6162_()) {
					// A baby villager always yields this one fixed item, whatever its profession.
					FoxcrowEntity.this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42572_));
				}
				else {
					ResourceLocation lootTableLocation = null;
					
					// Unmapped professions and empty loot rolls both end with the same fallback
					// item.
					if(GIFTS.containsKey(villagerTarget.m_7141_().m_35571_()))
					{
						lootTableLocation = GIFTS.get(villagerTarget.m_7141_().m_35571_());
					}
					
					if(lootTableLocation != null) {
						FoxcrowEntity.this.findItemFromTable(lootTableLocation, Items.f_42616_);
					}
					else {
						FoxcrowEntity.this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42616_));
					}
				}
			}
			
			super.stealItem();
		}
		
	}
	
	// EAT
	public class FoxcrowEatCornGoal extends ForageGoal {

		public FoxcrowEatCornGoal(double speedModifierIn, int searchRangeIn, int verticalSearchRangeIn) {
			super(FoxcrowEntity.this, speedModifierIn, searchRangeIn, verticalSearchRangeIn);
		}
		
		@Override
		public void m_8056_() {
			// Forces flight at start and again every tick, because corn stalk tops are reached
			// through the air.
			FoxcrowEntity.this.setFlying(true);
			super.m_8056_();
		}
		
		@Override
		public void m_8037_() {
			FoxcrowEntity.this.setFlying(true);
			super.m_8037_();
		}

		protected boolean isValidBlockstate(BlockState stateIn) {
			// Only corn stalk tops with AGE 1 or more can be foraged.
			return stateIn.m_60713_(CysaviaMod.CysaviaBlocks.CORN_STALK_TOP.get()) && stateIn.m_61143_(CornStalkTopBlock.AGE) >= 1;
		}
		
		protected void forage(BlockState stateIn) {
			
			if(FoxcrowEntity.this.placeFoodInMouth(new ItemStack(CysaviaModItems.CORN_EAR.get()))) {
				// Drops nextInt(age) plus 1 when age is at least 2. Age 1 drops 0, age 2 drops
				// 1..2 and age 3 drops 1..3. The top then resets to AGE 0.
				int droppedCornTotal = FoxcrowEntity.this.f_19853_.f_46441_.nextInt(stateIn.m_61143_(CornStalkTopBlock.AGE)) + (stateIn.m_61143_(CornStalkTopBlock.AGE) >= 2 ? 1 : 0);
				
				if(droppedCornTotal > 0) {
					Block.m_49840_(FoxcrowEntity.this.f_19853_, this.f_25602_, new ItemStack(CysaviaModItems.CORN_EAR.get(), droppedCornTotal));
				}
				
				FoxcrowEntity.this.m_5496_(SoundEvents.f_12457_, 1.0F, 1.0F);
				FoxcrowEntity.this.f_19853_.m_7731_(this.f_25602_, stateIn.m_61124_(CornStalkTopBlock.AGE, 0), 2);
			}
		}
		
	}
	
	public class FoxcrowEatGlowBerriesGoal extends ForageGoal {

		public FoxcrowEatGlowBerriesGoal(double speedModifierIn, int searchRangeIn, int verticalSearchRangeIn) {
			super(FoxcrowEntity.this, speedModifierIn, searchRangeIn, verticalSearchRangeIn);
		}
		
		@Override
		public void m_8056_() {
			FoxcrowEntity.this.setFlying(true);
			super.m_8056_();
		}
		
		@Override
		public void m_8037_() {
			FoxcrowEntity.this.setFlying(true);
			super.m_8037_();
		}

		protected boolean isValidBlockstate(BlockState stateIn) {
			// Accepts whatever CaveVines.m_152951_ accepts, and foraging sets the vine's f_152949_
			// property to false.
			return CaveVines.m_152951_(stateIn);
		}
		
		protected void forage(BlockState stateIn) {
			
			if(FoxcrowEntity.this.placeFoodInMouth(new ItemStack(Items.f_151079_))) {
				int droppedBerriesTotal = FoxcrowEntity.this.f_19853_.f_46441_.nextInt(1);
				
				if(droppedBerriesTotal > 0) {
					Block.m_49840_(FoxcrowEntity.this.f_19853_, this.f_25602_, new ItemStack(Items.f_151079_, droppedBerriesTotal));
				}
				
				FoxcrowEntity.this.m_5496_(SoundEvents.f_144088_, 1.0F, 1.0F);
				// Runs only when placeFoodInMouth accepted the berries, so a mob already holding
				// food leaves the vine untouched.
				FoxcrowEntity.this.f_19853_.m_7731_(this.f_25602_, stateIn.m_61124_(CaveVines.f_152949_, false), 2);
			}
		}
		
	}
	
	public class FoxcrowEatSweetBerriesGoal extends ForageGoal {

		public FoxcrowEatSweetBerriesGoal(double speedModifierIn, int searchRangeIn, int verticalSearchRangeIn) {
			super(FoxcrowEntity.this, speedModifierIn, searchRangeIn, verticalSearchRangeIn);
		}
		
		@Override
		public boolean m_8036_() {
			// Sweet berry bushes are foraged only on foot. A flying mob never starts this goal.
			if(FoxcrowEntity.this.m_142592_()) {
				return false;
			}
			else {
				return super.m_8036_();
			}
		}
		
		protected boolean isValidBlockstate(BlockState stateIn) {
			// The bush needs an age of at least 2.
			return stateIn.m_60713_(Blocks.f_50685_) && stateIn.m_61143_(SweetBerryBushBlock.f_57244_) >= 2;
		}
		
		protected void forage(BlockState stateIn) {
			
			if(FoxcrowEntity.this.placeFoodInMouth(new ItemStack(Items.f_42780_))) {
				// Drops nextInt(2) plus 1 at age 3, so age 2 drops 0..1 and age 3 drops 1..2. The
				// bush then returns to age 1.
				int droppedBerriesTotal = FoxcrowEntity.this.f_19853_.f_46441_.nextInt(2) + (stateIn.m_61143_(SweetBerryBushBlock.f_57244_) == 3 ? 1 : 0);
				
				if(droppedBerriesTotal > 0) {
					Block.m_49840_(FoxcrowEntity.this.f_19853_, this.f_25602_, new ItemStack(Items.f_42780_, droppedBerriesTotal));
				}
				
				FoxcrowEntity.this.m_5496_(SoundEvents.f_12457_, 1.0F, 1.0F);
				FoxcrowEntity.this.f_19853_.m_7731_(this.f_25602_, stateIn.m_61124_(SweetBerryBushBlock.f_57244_, 1), 2);
			}
		}
		
	}
	
	// DIG
	public class FoxcrowDigGoal extends MoveToBlockGoal
	{
		
		/**
		 * Ticks spent digging at the target before digUpNewTradeItem runs.
		 */
		private static final int WAIT_TICKS = 40;
		protected int ticksWaited;
		
		public FoxcrowDigGoal(double speedModifierIn, int searchRangeIn, int verticalSearchRangeIn) {
			super(FoxcrowEntity.this, speedModifierIn, searchRangeIn, verticalSearchRangeIn);
		}
		
		@Override
		public boolean m_8036_() {
			// Needs an empty mouth and no sit command. It then passes a 1-in-50 roll, followed by
			// a roll under getProbability out of 300. At willingness 20 this is 1/50 × 10/300, or
			// 1 in 1500.
			return FoxcrowEntity.this.hasEmptyMouth() && !FoxcrowEntity.this.m_21827_() && FoxcrowEntity.this.m_21187_().nextInt(50) == 0 && FoxcrowEntity.this.m_21187_().nextInt(300) < this.getProbability() && super.m_8036_();
		}
		
		public boolean m_8045_() {
			return FoxcrowEntity.this.hasEmptyMouth() && !FoxcrowEntity.this.m_21827_() && super.m_8045_();
		}
		
		protected int getProbability() {
			
			double willingnessPercent = FoxcrowEntity.this.getTradeWillingness() / 100D;
			
			// willingness squared × 250, with a floor of 10. At 100 this gives 250 (250/300); at
			// 50 it gives 62; at 20 or below it gives 10.
			return (int)Math.max(10D, (willingnessPercent * willingnessPercent) * 250D);
		}
		
		public void m_8037_() {
			// At the target it lands first, then digs for 40 ticks, then calls digUpNewTradeItem.
			// Filling the mouth makes the continue check fail.
			if(this.m_25625_()) {
				
				if(FoxcrowEntity.this.m_142592_()) {
					FoxcrowEntity.this.setFlying(false);
				}
				else if(this.ticksWaited >= WAIT_TICKS) {
					this.onReachedTarget();
				}
				else {
					++this.ticksWaited;
					
					// A sound every 10 ticks and level event 2001 every 5 ticks, carrying the
					// state id of the block below.
					if(this.ticksWaited % 10 == 0) {
						FoxcrowEntity.this.m_5496_(SoundEvents.f_11995_, 0.5F, 1.0F);
					}
					
					if(this.ticksWaited % 5 == 0) {
						FoxcrowEntity.this.f_19853_.m_46796_(2001, FoxcrowEntity.this.m_142538_(), Block.m_49956_(FoxcrowEntity.this.f_19853_.m_8055_(FoxcrowEntity.this.m_142538_().m_7495_())));
					}
				}
				
			} else if(!this.m_25625_() && FoxcrowEntity.this.f_19796_.nextFloat() < 0.05F) {
				// While still travelling to the target there is a 5% chance per tick of a sound.
				FoxcrowEntity.this.m_5496_(SoundEvents.f_11951_, 1.0F, 1.0F);
			}
			
			super.m_8037_();
		}
		
		public boolean m_8064_() {
			// True only when f_25601_ is a multiple of 100.
			return this.f_25601_ % 100 == 0;
		}
		
		protected boolean m_6465_(LevelReader levelReaderIn, BlockPos posIn) {
			
			// The block above must pass m_46859_, and the block itself must carry the
			// FOXCROW_DIG_BLOCKS tag.
			if(!levelReaderIn.m_46859_(posIn.m_7494_())) {
				return false;
			}
			else {
				return FoxcrowEntity.isDiggableBlock(levelReaderIn, posIn);
			}
			
		}
		
		protected void onReachedTarget() {
			FoxcrowEntity.this.digUpNewTradeItem();
		}
		
		@Override
		public void m_8056_() {
			this.ticksWaited = 0;
			// Restarts the stand-still counter, so the resting and landing thresholds count from
			// the start of the dig.
			FoxcrowEntity.this.setStandStillTime(0);
			super.m_8056_();
		}
	}
	
	// SEARCH FOR ITEMS
	public class FoxcrowSearchForItemsGoal extends Goal {

		public FoxcrowSearchForItemsGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			
			// Refuses with food in the mouth, with eatTime below -300, while m_142581_() is set,
			// or on the sit command.
			if(FoxcrowEntity.this.hasFoodInMouth() || FoxcrowEntity.this.getEatTime() < -300) {
				return false;
			}
			else if(FoxcrowEntity.this.m_142581_() != null){
				return false;
			}
			else {
				if(FoxcrowEntity.this.m_21827_()) {
					return false;
				}
				else {
					// Looks within the bounding box grown by 8 blocks on every axis, using the
					// ALLOWED_ITEMS filter.
					List<ItemEntity> list = FoxcrowEntity.this.f_19853_.m_6443_(ItemEntity.class, FoxcrowEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), FoxcrowEntity.ALLOWED_ITEMS);
					return !list.isEmpty();
				}
			}
		}

		@Override
		public void m_8037_() {
			// Repeats the search each tick and paths at 1.2 to the first item found, but only
			// while the mouth is empty.
			List<ItemEntity> list = FoxcrowEntity.this.f_19853_.m_6443_(ItemEntity.class, FoxcrowEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), FoxcrowEntity.ALLOWED_ITEMS);
			
			if(FoxcrowEntity.this.hasEmptyMouth() && !list.isEmpty()) {
				FoxcrowEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
			}
		}
		
		@Override
		public void m_8056_() {
			// Starts by heading for the first listed item. The order depends on the level query.
			List<ItemEntity> list = FoxcrowEntity.this.f_19853_.m_6443_(ItemEntity.class, FoxcrowEntity.this.m_142469_().m_82377_(8.0D, 8.0D, 8.0D), FoxcrowEntity.ALLOWED_ITEMS);
			
			if(!list.isEmpty()) {
				FoxcrowEntity.this.m_21573_().m_5624_(list.get(0), 1.2F);
			}
		}
		
	}
	
}
