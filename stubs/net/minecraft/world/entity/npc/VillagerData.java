// Stand-in for Minecraft's VillagerData: profession and level.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession m_35571_, int level) {}
