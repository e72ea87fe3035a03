// Stand-in for Minecraft's FoodProperties: nutrition and saturation.
package net.minecraft.world.food;

/**
 * Only nutrition and saturation are kept, while Minecraft's food properties also hold meat,
 * always-edible, fast-food and effect settings.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;

    private FoodProperties(int nutrition, float saturationModifier) { this.nutrition = nutrition; this.saturationModifier = saturationModifier; }

    public int m_38744_() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        public Builder m_38760_(int value) { nutrition = value; return this; }
        public Builder m_38758_(float value) { saturationModifier = value; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier); }
    }
}
