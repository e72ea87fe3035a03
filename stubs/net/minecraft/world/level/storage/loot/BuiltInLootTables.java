// Stand-in for Minecraft's BuiltInLootTables: the hero-of-the-village gift tables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the gift ids are kept, and unlike Minecraft's they are not added to the set of built-in
 * tables.
 */
public class BuiltInLootTables {
    public static final ResourceLocation f_78725_ = new ResourceLocation("gameplay/hero_of_the_village/armorer_gift");
    public static final ResourceLocation f_78726_ = new ResourceLocation("gameplay/hero_of_the_village/butcher_gift");
    public static final ResourceLocation f_78727_ = new ResourceLocation("gameplay/hero_of_the_village/cartographer_gift");
    public static final ResourceLocation f_78728_ = new ResourceLocation("gameplay/hero_of_the_village/cleric_gift");
    public static final ResourceLocation f_78729_ = new ResourceLocation("gameplay/hero_of_the_village/farmer_gift");
    public static final ResourceLocation f_78730_ = new ResourceLocation("gameplay/hero_of_the_village/fisherman_gift");
    public static final ResourceLocation f_78731_ = new ResourceLocation("gameplay/hero_of_the_village/fletcher_gift");
    public static final ResourceLocation f_78732_ = new ResourceLocation("gameplay/hero_of_the_village/leatherworker_gift");
    public static final ResourceLocation f_78733_ = new ResourceLocation("gameplay/hero_of_the_village/librarian_gift");
    public static final ResourceLocation f_78734_ = new ResourceLocation("gameplay/hero_of_the_village/mason_gift");
    public static final ResourceLocation f_78735_ = new ResourceLocation("gameplay/hero_of_the_village/shepherd_gift");
    public static final ResourceLocation f_78736_ = new ResourceLocation("gameplay/hero_of_the_village/toolsmith_gift");
    public static final ResourceLocation f_78737_ = new ResourceLocation("gameplay/hero_of_the_village/weaponsmith_gift");
}
