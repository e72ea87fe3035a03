/*
 * Declares the mod's common configuration. One static block pushes nested sections onto a shared
 * ForgeConfigSpec.Builder, defines each setting with its default and validator, closes the
 * sections and builds SPEC. Item and biome settings are lists of namespaced id strings. The spawn
 * settings form three tiers, and each tier has a weight, a pack minimum, a pack maximum and a
 * biome list. CysaviaMod registers SPEC, and every field is read through get(), so all define
 * calls must finish before build() runs.
 */
package com.cysavia.cysavia;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * All state is static and is set once during class initialisation, so the first access to any
 * field runs the whole static block.
 */
public class CysaviaConfig {
    /**
     * It is public but used only inside the static block. Its current push depth decides which
     * table each define lands in, so the order of push, define and pop calls is the layout of the
     * written file.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    /**
     * Each list's validator accepts any String, so a misspelled or nonexistent id passes
     * validation; nothing here checks that the item or biome exists.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> FOXCROW_LIKED_ITEMS, FOXCROW_LOVED_ITEMS, PLAYER_STEAL_WHITELIST, FOXCROW_COLD_BIOMES, FOXCROW_ARID_BIOMES;
    /**
     * Each range bounds what the file may hold: weights 0 to 1000, pack minimums 0 to 10 and pack
     * maximums 1 to 10. Nothing ties a minimum to its maximum, so min 6 with max 2 is accepted
     * here and left to the spawn code to reorder.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> COMMON_WEIGHT, COMMON_PACK_MIN, COMMON_PACK_MAX, UNCOMMON_WEIGHT, UNCOMMON_PACK_MIN, UNCOMMON_PACK_MAX, RARE_WEIGHT, RARE_PACK_MIN, RARE_PACK_MAX;
    /**
     * The spawn code compares these lists with a biome's id by exact string equality, so entries
     * must be full namespaced ids such as minecraft:taiga. A tag, or a bare path like taiga, never
     * matches.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> COMMON_BIOMES, UNCOMMON_BIOMES, RARE_BIOMES;

    static {
        // Every key defined before the matching pop goes under the [Cysavia] table of
        // cysavia-common.toml, so renaming this section moves all keys and existing files fall
        // back to defaults.
        BUILDER.push("Cysavia");

            // The liked and loved lists share no default ids, so out of the box each item counts
            // as one or the other. Nothing here stops a player from listing an item in both.
            FOXCROW_LIKED_ITEMS = BUILDER
                    .comment("FOXCROW LIKED ITEMS",
                            "A list of items which cysavia like that can be be traded in exchange for a foxcrow's carried item.",
                            "Liked items provide some positive reinforcement for a trade, but not as much as a loved item.",
                            "They can also be used to tame a foxcrow, but provide reduced effectiveness compared to loved items.")
                    .defineList("foxcrow_liked_items", Lists.newArrayList(
                            "minecraft:sweet_berries",
                            "minecraft:glow_berries",
                            "minecraft:rabbit",
                            "minecraft:cooked_rabbit",
                            "minecraft:bread",
                            "cysavia:corn_ear",
                            "cysavia:corn_on_the_cob"
                    ), entry -> entry instanceof String);

            // The leading empty string writes an empty comment line that separates this entry from
            // the one before it in the file. The first entry of each section leaves it out.
            FOXCROW_LOVED_ITEMS = BUILDER
                    .comment("", "FOXCROW LOVED ITEMS",
                            "A list of items which cysavia love that can be be traded in exchange for a foxcrow's carried item.",
                            "Loved items provide a significant amount of positive reinforcement for a trade, even more than a liked item.",
                            "They can also be used to tame a foxcrow, and provide increased effectiveness compared to liked items.")
                    .defineList("foxcrow_loved_items", Lists.newArrayList(
                            "minecraft:pumpkin_pie",
                            "minecraft:rabbit_stew",
                            "cysavia:cornbread",
                            "cysavia:sweet_berry_cornbread",
                            "cysavia:bowl_of_popcorn"
                    ), entry -> entry instanceof String);

            // The key in the file is lowercase player_steal_whitelist, even though the comment
            // heading is upper case. Players must edit the lowercase key.
            PLAYER_STEAL_WHITELIST = BUILDER
                    .comment("", "PLAYER_STEAL_WHITELIST",
                            "A list of items which cysavia can steal from players.",
                            "It is advisable not to put anything on this list that you find too valuable to steal.",
                            "Please note that food items may be eaten by the foxcrow.")
                    .defineList("player_steal_whitelist", Lists.newArrayList(
                            "minecraft:emerald",
                            "minecraft:diamond",
                            "minecraft:gold_ingot",
                            "minecraft:raw_gold",
                            "minecraft:iron_ingot",
                            "minecraft:raw_iron",
                            "minecraft:copper_ingot",
                            "minecraft:raw_copper",
                            "minecraft:redstone"
                    ), entry -> entry instanceof String);

            // Several ids here also appear in the spawn lists below. The two kinds of list are
            // independent: these only choose colour set and pattern, never whether cysavia spawn.
            FOXCROW_COLD_BIOMES = BUILDER
                    .comment("", "FOXCROW COLD BIOMES",
                            "A list of biomes that are considered 'cold' for foxcrow spawning.",
                            "Cysavia which spawn in cold biomes (naturally or from eggs) will inherit the cold biome color set and pattern.",
                            "Baby cysavia which are born in cold biomes have a rare chance of mutating in the cold biome color set or pattern, too.",
                            "Note that adding biomes to this list will not necessarily make cysavia SPAWN there.  To edit spawn biomes, refer to the spawning section")
                    .defineList("foxcrow_cold_biomes", Lists.newArrayList(
                            "minecraft:snowy_plains",
                            "minecraft:ice_spikes",
                            "minecraft:snowy_taiga",
                            "minecraft:grove",
                            "minecraft:jagged_peaks",
                            "minecraft:snowy_slopes",
                            "minecraft:frozen_peaks",
                            "minecraft:frozen_river",
                            "minecraft:snowy_beach",
                            "minecraft:cold_ocean",
                            "minecraft:deep_cold_ocean",
                            "minecraft:frozen_ocean",
                            "minecraft:deep_frozen_ocean"
                    ), entry -> entry instanceof String);

            // wooded_badlands is in this list and in common_biomes, and desert is in rare_biomes.
            // With the defaults, those arid biomes both spawn cysavia and give them the arid set.
            FOXCROW_ARID_BIOMES = BUILDER
                    .comment("", "FOXCROW ARID BIOMES",
                            "A list of biomes that are considered 'arid' for foxcrow spawning.",
                            "Cysavia which spawn in arid biomes (naturally or from eggs) will inherit the arid biome color set and pattern.",
                            "Baby cysavia which are born in arid biomes have a rare chance of mutating in the arid biome color set or pattern, too.",
                            "Note that adding biomes to this list will not necessarily make cysavia SPAWN there.  To edit spawn biomes, refer to the spawning section")
                    .defineList("foxcrow_arid_biomes", Lists.newArrayList(
                            "minecraft:desert",
                            "minecraft:savanna",
                            "minecraft:savanna_plateau",
                            "minecraft:windswept_savanna",
                            "minecraft:badlands",
                            "minecraft:eroded_badlands",
                            "minecraft:wooded_badlands"
                    ), entry -> entry instanceof String);

        // Pushed while "Cysavia" is still open, so these keys nest as [Cysavia.Spawning].
        BUILDER.push("Spawning");

            // The weight is relative to the other CREATURE spawners of the same biome, not to the
            // other tiers. The spawn code gives a biome at most one tier's entry, so 16, 8 and 4
            // never compete with each other.
            COMMON_WEIGHT = BUILDER
                    .comment("COMMON BIOMES",
                            "The spawn rate for cysavia in common biomes, as defined by the common biome list.")
                    .defineInRange("common_spawn_weight", 16, 0, 1000);

            // The 0 to 10 range lets the minimum exceed the maximum. The default 2 with the
            // maximum 4 gives packs of 2 to 4.
            COMMON_PACK_MIN = BUILDER
                    .comment("The minimum pack size for cysavia in common biomes, as defined by the common biome list.",
                            "Please note that this should always be smaller than the maximum.")
                    .defineInRange("common_pack_min", 2, 0, 10);

            // The lower bound of 1 keeps the maximum positive, so after the spawn code orders the
            // pair, the upper pack bound is at least 1.
            COMMON_PACK_MAX = BUILDER
                    .comment("The maximum pack size for cysavia in common biomes, as defined by the common biome list.",
                            "Please note that this should always be larger than the minimum.")
                    .defineInRange("common_pack_max", 4, 1, 10);

            // This tier is checked first, so a biome listed here and in a later tier only ever
            // gets the common settings.
            COMMON_BIOMES = BUILDER
                    .comment("A list of biomes which should use the common biome settings, as defined above.")
                    .defineList("common_biomes", Lists.newArrayList(
                            "minecraft:old_growth_pine_taiga",
                            "minecraft:old_growth_spruce_taiga",
                            "minecraft:ice_spikes",
                            "minecraft:wooded_badlands"
                    ), entry -> entry instanceof String);

            // The default 8 is half the common weight. A weight of 0 is allowed by the range.
            UNCOMMON_WEIGHT = BUILDER
                    .comment("", "UNCOMMON BIOMES", "The spawn rate for cysavia in uncommon biomes, as defined by the uncommon biome list.")
                    .defineInRange("uncommon_spawn_weight", 8, 0, 1000);

            UNCOMMON_PACK_MIN = BUILDER
                    .comment("The minimum pack size for cysavia in uncommon biomes, as defined by the uncommon biome list.",
                            "Please note that this should always be smaller than the maximum.")
                    .defineInRange("uncommon_pack_min", 1, 0, 10);

            UNCOMMON_PACK_MAX = BUILDER
                    .comment("The maximum pack size for cysavia in uncommon biomes, as defined by the uncommon biome list.",
                            "Please note that this should always be larger than the minimum.")
                    .defineInRange("uncommon_pack_max", 3, 1, 10);

            // It is consulted only when the biome is not in common_biomes. The default ids share
            // no entry with the other two spawn lists.
            UNCOMMON_BIOMES = BUILDER
                    .comment("A list of biomes which should use the uncommon biome settings, as defined above.")
                    .defineList("uncommon_biomes", Lists.newArrayList(
                            "minecraft:grove",
                            "minecraft:meadow",
                            "minecraft:snowy_taiga",
                            "minecraft:taiga"
                    ), entry -> entry instanceof String);

            RARE_WEIGHT = BUILDER
                    .comment("", "RARE BIOMES",
                            "The spawn rate for cysavia in rare biomes, as defined by the rare biome list.")
                    .defineInRange("rare_spawn_weight", 4, 0, 1000);

            // The default 0 with the maximum 1 gives SpawnerData a pack range of 0 to 1.
            RARE_PACK_MIN = BUILDER
                    .comment("The minimum pack size for cysavia in rare biomes, as defined by the rare biome list.",
                            "Please note that this should always be smaller than the maximum.")
                    .defineInRange("rare_pack_min", 0, 0, 10);

            RARE_PACK_MAX = BUILDER
                    .comment("The maximum pack size for cysavia in rare biomes, as defined by the rare biome list.",
                            "Please note that this should always be larger than the minimum.")
                    .defineInRange("rare_pack_max", 1, 1, 10);

            // This is the last tier checked: a biome listed here gets an entry only if neither
            // earlier list names it.
            RARE_BIOMES = BUILDER
                    .comment("A list of biomes which should use the rare biome settings, as defined above.")
                    .defineList("rare_biomes", Lists.newArrayList(
                            "minecraft:desert",
                            "minecraft:snowy_plains"
                    ), entry -> entry instanceof String);

        // Closes "Spawning". The pop below closes "Cysavia". Both must run before build() or the
        // spec's paths are unbalanced.
        BUILDER.pop();

    BUILDER.pop();
    // It is assigned last so that SPEC holds every key defined above. CysaviaMod registers it as
    // the COMMON config.
    SPEC = BUILDER.build();
    }
}
