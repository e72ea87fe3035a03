// Stand-in for Minecraft's Villager: profession and gossip (no trading screen, no brain).
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob implements VillagerDataHolder {
    private final GossipContainer gossips = new GossipContainer();
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public GossipContainer m_35517_() { return gossips; }
    @Override public VillagerData m_7141_() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }
    /**
     * Breeding here only creates a plain new villager, while Minecraft's also chooses the child's
     * villager type and finalizes its spawn.
     */
    @Override public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return EntityType.VILLAGER.m_20615_(level); }
}
