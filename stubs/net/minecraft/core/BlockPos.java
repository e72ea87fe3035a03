// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vec3 vec) { this(vec.f_82479_, vec.f_82480_, vec.f_82481_); }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos offset(Vec3i v) { return offset(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos relative(Direction d) { return offset(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public BlockPos m_7494_() { return offset(0, 1, 0); }
    public BlockPos m_7495_() { return offset(0, -1, 0); }
    public BlockPos m_6625_(int n) { return offset(0, -n, 0); }
    public BlockPos m_141950_(Vec3i v) { return offset(-v.m_123341_(), -v.m_123342_(), -v.m_123343_()); }
    /**
     * Returns a new copy, where Minecraft's BlockPos returns itself, so compare with equals, not
     * ==.
     */
    public BlockPos immutable() { return new BlockPos(m_123341_(), m_123342_(), m_123343_()); }
    public BlockPos.MutableBlockPos m_122032_() { return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_()); }
    public boolean closerToCenterThan(net.minecraft.core.Position p, double distance) {
        return distSqr(p.m_7096_() - 0.5, p.m_7098_() - 0.5, p.m_7093_() - 0.5) < distance * distance;
    }

    /**
     * Has no setters, unlike Minecraft's, so it cannot be moved in place.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    }
}
