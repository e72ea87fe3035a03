// Stand-in for Minecraft's Quaternion: the four components of a rotation.
package com.mojang.math;

public class Quaternion {
    public final float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double h = (degrees ? Math.toRadians(angle) : angle) / 2, s = Math.sin(h);
        i = (float)(axis.x * s); j = (float)(axis.y * s); k = (float)(axis.z * s); r = (float)Math.cos(h);
    }
    /**
     * Minecraft's version prints a "Quaternion" prefix before the bracket.
     */
    @Override public String toString() { return "[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
