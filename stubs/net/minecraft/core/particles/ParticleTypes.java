// Stand-in for Minecraft's ParticleTypes: the particles the mod and its host show.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>("item");
    public static final SimpleParticleType f_123792_ = new SimpleParticleType("angry_villager");
    public static final SimpleParticleType f_175828_ = new SimpleParticleType("wax_on");
    public static final SimpleParticleType f_175829_ = new SimpleParticleType("wax_off");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
}
