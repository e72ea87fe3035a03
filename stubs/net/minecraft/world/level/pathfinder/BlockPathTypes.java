// Stand-in for Minecraft's BlockPathTypes: path node kinds and their default cost.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1), OPEN(0), WALKABLE(0), WATER(8);

    private final float malus;

    BlockPathTypes(float malus) { this.malus = malus; }
    public float getMalus() { return malus; }
}
