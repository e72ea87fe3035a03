/*
 * Makes the foxcrow pick a nearby entity of the configured type, follow it until a random boredom
 * count runs out, and, if canScare is set, flee once that entity is facing it. m_8036_ only goes
 * on while the active command is WANDER_COMMAND_ID; it then fills observationTarget through
 * findObservationTarget. m_8056_ marks the foxcrow interested and draws the boredom count. m_8037_
 * counts boredom down. On each recalculation interval it moves toward the target and runs
 * hasBeenSpotted. On success it passes the target to setAvoidingEntity and calls m_8041_, which
 * zeroes boredom so m_8045_ fails.
 */
package com.cysavia.cysavia;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FollowCuriouslyGoal<T extends LivingEntity> extends Goal {
    protected final FoxcrowEntity foxcrow;
    protected final Class<T> observationTargetType;
    @Nullable
    protected LivingEntity observationTarget;
    protected final double speedModifier;
    protected final double searchDistance;
    protected final boolean canScare;
    /**
     * Counted down once per m_8037_ call; m_8045_ continues only while it is above zero, and
     * m_8041_ resets it to 0.
     */
    protected int boredom;
    /**
     * Reset to 0 in m_8056_, so the first m_8037_ call moves at once and runs the spotted check.
     */
    private int timeToRecalcPath;
    private final TargetingConditions curiousEntityTargeting;

    public FollowCuriouslyGoal(FoxcrowEntity foxcrowIn, Class<T> observationTargetTypeIn, double speedModifierIn,
            double searchDistanceIn /*The range at which the foxcrow is willing to search for entities to watch*/,
            boolean canScareIn /*If the foxcrow should run away*/) {
        this.foxcrow = foxcrowIn;
        this.observationTargetType = observationTargetTypeIn;
        this.speedModifier = speedModifierIn;
        this.searchDistance = searchDistanceIn;
        this.canScare = canScareIn;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        // Built once from searchDistanceIn and the EntitySelector.f_20406_ predicate, and used by
        // both branches of findObservationTarget.
        this.curiousEntityTargeting = TargetingConditions.m_148353_().m_26883_(searchDistanceIn).m_26888_(EntitySelector.f_20406_::test);
    }

    @Override
    public boolean m_8036_() {
        if (this.foxcrow.getActiveCommand() != FoxcrowEntity.WANDER_COMMAND_ID) return false; // Cease task if the foxcrow has been commanded
        findObservationTarget();
        return observationTarget != null;
    }

    @Override
    public boolean m_8045_() {
        if (observationTarget == null || !observationTarget.m_6084_()) {
            return false;
        } else {
            if(this.foxcrow.getActiveCommand() != FoxcrowEntity.WANDER_COMMAND_ID) return false; // Cease task if the foxcrow has been commanded
            return boredom > 0;
        }
    }

    @Override
    public void m_8056_() {
        this.foxcrow.setIsInterested(true);
        this.timeToRecalcPath = 0;
        // The count is 400 plus nextInt(800), giving 400 to 1199 calls; for example, a roll of 300
        // gives 700.
        this.boredom = 400 + this.foxcrow.m_21187_().nextInt(800); // Ticks before the foxcrow gets bored
    }

    @Override
    public void m_8041_() {
        this.foxcrow.setIsInterested(false);
        this.boredom = 0;
    }

    @Override
    public void m_8037_() {
        --this.boredom;
        // The m_21563_ call runs on every call, unlike the movement and spotted check below, which
        // run only when the countdown reaches zero.
        this.foxcrow.m_21563_().m_24960_(this.observationTarget, 10.0F, this.foxcrow.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10); // Delay adjusted for goals that don't run every tick
            // Movement is issued only when m_20280_ to the target is at least stopDistance(),
            // 20.0D unless a subclass overrides it.
            if (this.foxcrow.m_20280_(this.observationTarget) >= this.stopDistance()) {
                this.foxcrow.m_21573_().m_5624_(this.observationTarget, this.speedModifier);
            }
            // m_8041_ is called directly here, so boredom drops to 0 and m_8045_ returns false on
            // its next check.
            if(hasBeenSpotted()){
                this.foxcrow.setAvoidingEntity(observationTarget);
                m_8041_();
            }
        }
    }

    public boolean hasBeenSpotted() {
        // When canScare is false this returns false before any vector work, so non-scaring goals
        // never flee.
        if (!canScare) return false;

        Vec3 lookVec = this.observationTarget.m_20252_(1.0F).m_82541_();
        Vec3 toFoxcrowVec = new Vec3(this.foxcrow.m_20185_() - this.observationTarget.m_20185_(), this.foxcrow.m_20188_() - this.observationTarget.m_20188_(), this.foxcrow.m_20189_() - this.observationTarget.m_20189_());
        // distance is taken before toFoxcrowVec is replaced by its m_82541_ result, so the
        // threshold below uses the raw offset length.
        double distance = toFoxcrowVec.m_82553_();
        toFoxcrowVec = toFoxcrowVec.m_82541_();
        double dotProduct = lookVec.m_82526_(toFoxcrowVec);
        // The threshold rises toward 1.0 with distance: distance 1 gives 0.975 and distance 10
        // gives 0.9975, so far away dotProduct must lie closer to 1.0. m_142582_ is only
        // consulted past that threshold.
        return dotProduct > 1.0D - 0.025D / distance ? this.observationTarget.m_142582_(this.foxcrow) : false;
    }

    protected AABB getSearchArea(double distanceIn) {
        // Passes distanceIn, 4.0D, distanceIn to m_82377_, so the vertical extent stays 4.0D
        // whatever searchDistance is.
        return this.foxcrow.m_142469_().m_82377_(distanceIn, 4.0D, distanceIn);
    }

    protected void findObservationTarget() {
        // Player types go straight to m_45949_. Every other type first collects entities of that
        // class inside getSearchArea, and m_45982_ then chooses among them using
        // curiousEntityTargeting and the foxcrow's position.
        if (this.observationTargetType != Player.class && this.observationTargetType != ServerPlayer.class) {
            this.observationTarget = this.foxcrow.f_19853_.m_45982_(this.foxcrow.f_19853_.m_6443_(this.observationTargetType, this.getSearchArea(this.searchDistance), (livingEntity) -> {
                // The lambda accepts every entity, leaving all filtering to
                // curiousEntityTargeting.
                return true;
            }), this.curiousEntityTargeting, this.foxcrow, this.foxcrow.m_20185_(), this.foxcrow.m_20188_(), this.foxcrow.m_20189_());
        } else {
            this.observationTarget = this.foxcrow.f_19853_.m_45949_(this.curiousEntityTargeting, this.foxcrow, this.foxcrow.m_20185_(), this.foxcrow.m_20188_(), this.foxcrow.m_20189_());
        }
    }

    protected double stopDistance() {
        return 20.0D;
    }
}
