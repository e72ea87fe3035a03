// Stand-in for Minecraft's RenderType: a named render type.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid"), CUTOUT = new RenderType("cutout");
    public final String name;

    private RenderType(String name) { this.name = name; }
    public static RenderType solid() { return SOLID; }
    public static RenderType m_110463_() { return CUTOUT; }
    @Override public String toString() { return name; }
}
