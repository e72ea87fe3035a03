// Stand-in for Minecraft's Mth: the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14089_(float value) { return (float) Math.cos(value); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static long m_14130_(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }
}
