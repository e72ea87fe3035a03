// Stand-in for Minecraft's GossipType.
package net.minecraft.world.entity.ai.gossip;

public enum GossipType { MAJOR_NEGATIVE, MINOR_NEGATIVE, MINOR_POSITIVE, MAJOR_POSITIVE, TRADING }
