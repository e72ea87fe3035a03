// Stand-in for Minecraft's CompoundTag: named values in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putDouble(String key, double value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void m_128362_(String key, UUID value) { tags.put(key, new int[] {(int) (value.getMostSignificantBits() >> 32), (int) value.getMostSignificantBits(), (int) (value.getLeastSignificantBits() >> 32), (int) value.getLeastSignificantBits()}); }

    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof Number n ? n.floatValue() : 0; }
    public double getDouble(String key) { return tags.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public boolean m_128403_(String key) { return tags.get(key) instanceof int[] a && a.length == 4; }
    public UUID m_128342_(String key) {
        int[] a = (int[]) tags.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean contains(String key) { return tags.containsKey(key); }

    /** Type 99 asks for any number, as in the game. */
    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        return type == 99 ? value instanceof Number : value != null && typeOf(value) == type;
    }

    private static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Float ? 5 : value instanceof Double ? 6
                : value instanceof String ? 8 : value instanceof CompoundTag ? 10 : value instanceof int[] ? 11 : 0;
    }

    /**
     * Prints Java map form such as {a=1}, not Minecraft's SNBT text such as {a:1b}.
     */
    @Override public String toString() { return tags.toString(); }
}
