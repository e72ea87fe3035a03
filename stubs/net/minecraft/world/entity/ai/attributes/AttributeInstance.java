// Stand-in for Minecraft's AttributeInstance: a base value (no modifiers).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public double getBaseValue() { return baseValue; }
    /**
     * Unlike Minecraft, setting the base value marks nothing dirty.
     */
    public void m_22100_(double value) { baseValue = value; }
    public double getValue() { return attribute.sanitizeValue(baseValue); }
}
