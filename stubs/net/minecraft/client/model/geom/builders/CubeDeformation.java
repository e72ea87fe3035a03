// Stand-in for Minecraft's CubeDeformation: how much a cube grows on each axis.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public final float growX, growY, growZ;

    public CubeDeformation(float grow) { growX = growY = growZ = grow; }
}
