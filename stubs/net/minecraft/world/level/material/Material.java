// Stand-in for Minecraft's Material: whether a block is solid.
package net.minecraft.world.level.material;

/**
 * Only solidity is modelled; Minecraft's Material also carries a colour and other flags.
 */
public class Material {
    public static final Material AIR = new Material(false);
    public static final Material f_76300_ = new Material(false);
    public static final Material WATER = new Material(false);
    public static final Material TOP_SNOW = new Material(false);
    public static final Material SOLID = new Material(true);

    private final boolean solid;

    public Material(boolean solid) { this.solid = solid; }

    public boolean m_76333_() { return solid; }
}
