// Stand-in for Minecraft's Entity: position, box, rotation, motion, synched data, saving; no physics.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final Random f_19796_ = new Random();
    protected final SynchedEntityData f_19804_;
    public Level f_19853_;
    public int f_19797_;
    public float fallDistance;
    public boolean isInPowderSnow;
    private final EntityType<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private boolean removed, noGravity, shiftKeyDown;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        setPos(0, 0, 0);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public UUID m_142081_() { return uuid; }
    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20189_() { return z; }
    public final Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20188_() { return y + type.getHeight() * 0.85; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setYRot(float value) { yRot = value; }
    public void setXRot(float value) { xRot = value; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public final AABB m_142469_() { return bb; }
    public BlockPos m_142538_() { return new BlockPos(x, y, z); }
    public BlockPos m_146901_() { return new BlockPos(x, m_20188_(), z); }
    public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }
    /**
     * Minecraft keeps on-ground as a flag set by movement; here it is read from the block 0.2
     * below the feet.
     */
    public boolean isOnGround() { return f_19853_.m_8055_(m_20097_()).m_60767_().m_76333_(); }

    public void setPos(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = type.getWidth() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double m_20275_(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20208_(double scale) { return x + type.getWidth() * (2 * f_19796_.nextDouble() - 1) * scale; }
    public double m_20262_(double scale) { return z + type.getWidth() * (2 * f_19796_.nextDouble() - 1) * scale; }
    public double m_20187_() { return y + type.getHeight() * f_19796_.nextDouble(); }

    /**
     * partialTicks is ignored; Minecraft blends in the previous tick's rotation when it is below
     * 1.
     */
    public Vec3 m_20252_(float partialTicks) {
        float pitch = xRot * (float) (Math.PI / 180), yaw = -yRot * (float) (Math.PI / 180);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    /**
     * Unlike Minecraft, a tick only counts up and burns down fire time, with no movement, gravity
     * or fire damage.
     */
    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean isRemoved() { return removed; }
    public void m_146870_() { removed = true; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_20159_() { return false; }
    public void setShiftKeyDown(boolean value) { shiftKeyDown = value; }
    public boolean m_6047_() { return shiftKeyDown; }
    public void setSecondsOnFire(int seconds) { remainingFireTicks = seconds * 20; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public boolean m_203117_() { return isInPowderSnow; }
    public void m_20242_(boolean value) { noGravity = value; }
    public void m_183634_() { fallDistance = 0; }
    /**
     * Minecraft also honours an invulnerable flag here; this stub only rejects removed entities.
     */
    public boolean m_6673_(DamageSource source) { return removed; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_7822_(byte event) {}
    public void m_146859_(GameEvent event, BlockPos pos) {}
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    /**
     * No silent check: Minecraft skips the sound for silent entities.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch); }
    public SlotAccess m_141942_(int slot) { return SlotAccess.NULL; }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
        item.m_32010_(10);
        f_19853_.m_7967_(item);
        return item;
    }

    /**
     * Minecraft saves Pos, Motion and Rotation as lists plus many more keys; these flat keys
     * differ.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("NoGravity", noGravity);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        noGravity = tag.m_128471_("NoGravity");
        m_7378_(tag);
    }
}
