// Stand-in for Minecraft's DifficultyInstance: the local difficulty (not modelled).
package net.minecraft.world;

public class DifficultyInstance {}
