// Stand-in for Minecraft's TamableAnimal: tame flag, owner, sitting.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.BYTE);
    /**
     * The owner is a plain field here, while Minecraft keeps it in synched entity data, so clients
     * never learn it.
     */
    @Nullable private UUID owner;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }

    private void setFlag(int bit, boolean value) {
        byte flags = f_19804_.m_135370_(DATA_FLAGS_ID);
        f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (value ? flags | bit : flags & ~bit));
    }

    public boolean m_21824_() { return (f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0; }
    /**
     * Only bit 4 changes here; Minecraft's setTame also calls reassessTameGoals.
     */
    public void m_7105_(boolean tame) { setFlag(4, tame); }
    public boolean m_21825_() { return (f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0; }
    public void setInSittingPose(boolean sitting) { setFlag(1, sitting); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { orderedToSit = sit; }
    @Override @Nullable public UUID m_142504_() { return owner; }
    public void m_21816_(@Nullable UUID uuid) { owner = uuid; }
    @Override @Nullable public LivingEntity m_142480_() { return owner == null ? null : f_19853_.getPlayerByUUID(owner); }
    public boolean m_21830_(LivingEntity entity) { return entity == m_142480_(); }

    public void m_21828_(Player player) {
        m_7105_(true);
        m_21816_(player.m_142081_());
        if (player instanceof ServerPlayer serverPlayer) net.minecraft.advancements.CriteriaTriggers.f_10590_.m_68829_(serverPlayer, this);
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 7 || event == 6) {
            SimpleParticleType particle = event == 7 ? ParticleTypes.HEART : ParticleTypes.SMOKE;
            // Each particle starts with zero velocity here, where Minecraft gives each a small
            // random one.
            for (int i = 0; i < 7; i++) f_19853_.m_7106_(particle, m_20208_(1), m_20187_() + 0.5, m_20262_(1), 0, 0, 0);
        } else {
            super.m_7822_(event);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        }
        orderedToSit = tag.m_128471_("Sitting");
        setInSittingPose(orderedToSit);
    }
}
