// Stand-in for Minecraft's LootContextParamSets: each set names the parameters it requires.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final Set<LootContextParam<?>> f_81416_ = Set.of(LootContextParams.f_81460_, LootContextParams.f_81455_);
    public static final Set<LootContextParam<?>> ENTITY = Set.of(LootContextParams.f_81460_, LootContextParams.f_81455_);
}
