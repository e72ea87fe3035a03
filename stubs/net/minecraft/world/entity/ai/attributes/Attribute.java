// Stand-in for Minecraft's Attribute: a named, ranged value with a default.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id, double defaultValue, double min, double max) {
    public double sanitizeValue(double value) { return Math.max(min, Math.min(max, value)); }
}
