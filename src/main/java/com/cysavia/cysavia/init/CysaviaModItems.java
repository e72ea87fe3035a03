/*
 * Declares the mod's items in one deferred register for the cysavia namespace. Each entry pairs a
 * registry name with a supplier that builds the item only when Forge fires item registration.
 * Other classes reach the items through these RegistryObjects and may call get() only after that
 * point. CysaviaModTrades and CysaviaModTabs both do this.
 */
package com.cysavia.cysavia.init;

import com.cysavia.cysavia.item.BowlOfCornKernelsItem;
import com.cysavia.cysavia.item.BowlOfPopcornItem;
import com.cysavia.cysavia.item.CornEarItem;
import com.cysavia.cysavia.item.CornOnTheCobItem;
import com.cysavia.cysavia.item.CornbreadItem;
import com.cysavia.cysavia.item.FoxcrowHaloItem;
import com.cysavia.cysavia.item.FoxcrowRedRavenItem;
import com.cysavia.cysavia.item.FoxcrowSneakyItem;
import com.cysavia.cysavia.item.RawCopperChunkItem;
import com.cysavia.cysavia.item.RawGoldChunkItem;
import com.cysavia.cysavia.item.RawIronChunkItem;
import com.cysavia.cysavia.item.SweetBerryCornbreadItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CysaviaModItems {
	/**
	 * This register must be attached to the mod event bus before item registration fires.
	 * Otherwise every entry below stays unresolved and get() fails.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cysavia");
	/**
	 * The registry names below must stay unique within the "cysavia" namespace, and must match
	 * the model, texture and language entries of the same name.
	 */
	public static final RegistryObject<Item> CORNBREAD = REGISTRY.register("cornbread", () -> new CornbreadItem());
	public static final RegistryObject<Item> SWEET_BERRY_CORNBREAD = REGISTRY.register("sweet_berry_cornbread",
			() -> new SweetBerryCornbreadItem());
	/**
	 * CORN_EAR is used by the farmer trades both as payment and as goods.
	 */
	public static final RegistryObject<Item> CORN_EAR = REGISTRY.register("corn_ear", () -> new CornEarItem());
	public static final RegistryObject<Item> BOWL_OF_CORN_KERNELS = REGISTRY.register("bowl_of_corn_kernels",
			() -> new BowlOfCornKernelsItem());
	public static final RegistryObject<Item> BOWL_OF_POPCORN = REGISTRY.register("bowl_of_popcorn",
			() -> new BowlOfPopcornItem());
	/**
	 * Each supplier returns a new instance, so Forge gets exactly one object per name when it
	 * calls it during registration.
	 */
	public static final RegistryObject<Item> RAW_IRON_CHUNK = REGISTRY.register("raw_iron_chunk", () -> new RawIronChunkItem());

	public static final RegistryObject<Item> RAW_GOLD_CHUNK = REGISTRY.register("raw_gold_chunk", () -> new RawGoldChunkItem());

	public static final RegistryObject<Item> RAW_COPPER_CHUNK = REGISTRY.register("raw_copper_chunk",
			() -> new RawCopperChunkItem());
	public static final RegistryObject<Item> CORN_ON_THE_COB = REGISTRY.register("corn_on_the_cob",
			() -> new CornOnTheCobItem());
	/**
	 * FOXCROW_RED_RAVEN also provides the creative tab icon in CysaviaModTabs.
	 */
	public static final RegistryObject<Item> FOXCROW_RED_RAVEN = REGISTRY.register("foxcrow_red_raven",
			() -> new FoxcrowRedRavenItem());
	public static final RegistryObject<Item> FOXCROW_SNEAKY = REGISTRY.register("foxcrow_sneaky",
			() -> new FoxcrowSneakyItem());
	/**
	 * Adding an item means adding a field here, plus the matching assets the note above requires.
	 */
	public static final RegistryObject<Item> FOXCROW_HALO = REGISTRY.register("foxcrow_halo", () -> new FoxcrowHaloItem());
}
