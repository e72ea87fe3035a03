// Stand-in for Minecraft's Animal: food, love and breeding.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    protected static boolean m_186209_(BlockAndTintGetter level, BlockPos pos) { return level.m_45524_(pos, 0) > 8; }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.WHEAT); }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            int age = m_146764_();
            if (!f_19853_.f_46443_ && age == 0 && m_5957_()) {
                m_142075_(player, hand, stack);
                m_27595_(player);
                m_146859_(GameEvent.f_157771_, m_146901_());
                return InteractionResult.SUCCESS;
            }
            if (m_6162_()) {
                m_142075_(player, hand, stack);
                m_146740_((int) ((float) (-age / 20) * 0.1F), true);
                m_146859_(GameEvent.f_157771_, m_146901_());
                return InteractionResult.m_19078_(f_19853_.f_46443_);
            }
            if (f_19853_.f_46443_) return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
    }

    public boolean m_5957_() { return inLove <= 0; }
    public boolean isInLove() { return inLove > 0; }
    public void resetLove() { inLove = 0; }

    public void m_27595_(@Nullable Player player) {
        inLove = 600;
        if (player != null) loveCause = player.m_142081_();
        f_19853_.m_7605_(this, (byte) 18);
    }

    public boolean canMate(Animal other) { return other != this && other.getClass() == getClass() && isInLove() && other.isInLove(); }

    /**
     * Unlike Minecraft, drops no experience orbs and gives the player who caused the love no
     * breeding statistic or advancement.
     */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        child.setBaby(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0, 0);
        setAge(6000);
        partner.setAge(6000);
        resetLove();
        partner.resetLove();
        level.m_7967_(child);
        level.m_7605_(this, (byte) 18);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    @Override
    public void m_7822_(byte event) {
        if (event == 18) {
            for (int i = 0; i < 7; i++) f_19853_.m_7106_(ParticleTypes.HEART, m_20208_(1), m_20187_() + 0.5, m_20262_(1), 0, 0, 0);
        } else {
            super.m_7822_(event);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only InLove is written and read; Minecraft also saves the love cause under LoveCause,
        // which is lost here on reload.
        tag.m_128405_("InLove", inLove);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
    }
}
