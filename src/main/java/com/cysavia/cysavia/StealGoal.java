package com.cysavia.cysavia;

import com.cysavia.cysavia.entity.FoxcrowEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Abstract sneak-and-steal goal for a foxcrow. Subclasses fix the target class. stealItem here
 * only plays a sound and records the victim.
 */
public abstract class StealGoal<T extends LivingEntity> extends Goal {

    private static final TargetingConditions BASE_TARGETING =
            TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_();

    protected final FoxcrowEntity thief;
    @Nullable
    protected LivingEntity stealTarget;
    private final double sneakSpeedModifier;
    protected final Class<T> targetClass;
    protected int stealDelay;
    private final TargetingConditions targetingConditions;

    public StealGoal(FoxcrowEntity thiefIn, Class<T> targetClassIn, double sneakSpeedModifierIn) {
        this.thief = thiefIn;
        this.targetClass = targetClassIn;
        this.sneakSpeedModifier = sneakSpeedModifierIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        // Per-goal copy of BASE_TARGETING (range 10) with an extra EntitySelector filter. The
        // shared static instance is not changed.
        this.targetingConditions = BASE_TARGETING.m_148354_().m_26888_(EntitySelector.f_20406_::test);
    }

    /**
     * Returns whether the Goal should begin execution.
     */
    public boolean m_8036_() {
        // babies try more often than adults
        int baseChance = this.thief.m_6162_() ? 5 : 15;

        // nextInt(baseChance) is 0 one time in baseChance, so a baby passes 1 in 5 checks and an
        // adult 1 in 15. The nextInt(300) roll then has to stay at or below getProbability(). At
        // the floor of 10 an adult starts about once in 15 × 300/11 ≈ 409 checks.
        if (this.thief.m_21187_().nextInt(baseChance) > 0) {
            return false;
        } else {
            // the higher the probability, the more likely a steal attempt
            if (this.thief.m_21187_().nextInt(300) > getProbability()) {
                return false;
            } else if (this.thief.hasEmptyMouth() && !this.thief.m_21827_()) {
                if (this.thief.m_142592_()) {
                    return false;
                } else {
                    findTarget();
                    // A null search result never starts the goal. The m_142480_ entity is never
                    // picked as the target.
                    return this.stealTarget != null && stealTarget != this.thief.m_142480_();
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        return this.stealTarget != null && this.stealTarget.m_6084_() && this.thief.hasEmptyMouth() && !this.thief.m_21827_();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void m_8056_() {
        super.m_8056_();
        this.thief.setIsCrouching(true);
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    public void m_8041_() {
        // stealDelay starts at 0 from field initialisation, so the first attempt steals at once.
        // After any stop, the next attempt waits 20 in-range ticks.
        this.stealDelay = 20;
        this.stealTarget = null;
        this.thief.m_21573_().m_26573_();
        this.thief.setIsCrouching(false);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void m_8037_() {
        this.thief.m_21563_().m_24960_(this.stealTarget, this.thief.m_8085_() + 20,
                this.thief.m_8132_());

        // Within 3.25 the thief stops moving and counts stealDelay down. Farther away it keeps
        // closing in at sneakSpeedModifier.
        if (this.thief.m_20280_(this.stealTarget) < 3.25F) {
            this.thief.m_21573_().m_26573_();
            if (this.stealDelay < 1) {
                this.stealItem();
            } else {
                this.stealDelay--;
            }
        } else {
            this.thief.m_21573_().m_5624_(this.stealTarget, this.sneakSpeedModifier);
        }

        // setAvoidingEntity must run before m_8041_, which nulls stealTarget. The nulled target
        // then makes m_8045_ fail on the next check.
        if (hasBeenSpotted()) {
            // spotted by the target: avoid it and give up
            this.thief.setAvoidingEntity(stealTarget);
            m_8041_();
        }
    }

    protected void findTarget() {
        // set stealTarget to the nearest mob, or player
        if (this.targetClass != Player.class && this.targetClass != ServerPlayer.class) {
            // Other classes are searched inside a box sized by the thief's attribute, and the
            // nearest one passing targetingConditions is kept. The lambda accepts every candidate.
            this.stealTarget = this.thief.f_19853_.m_45982_(
                    this.thief.f_19853_.m_6443_(this.targetClass, this.getTargetSearchArea(this.thief.m_21133_(Attributes.f_22277_)),
                            (livingEntity) -> {
                                return true;
                            }), this.targetingConditions, this.thief, this.thief.m_20185_(), this.thief.m_20188_(), this.thief.m_20189_());
        } else {
            this.stealTarget = this.thief.f_19853_.m_45949_(this.targetingConditions, this.thief, this.thief.m_20185_(), this.thief.m_20188_(), this.thief.m_20189_());
        }
    }

    protected void stealItem() {
        this.thief.m_5496_(SoundEvents.f_11794_, 1.0F, 1.0F);
        this.thief.setLastStolenFromEntity(this.stealTarget);
    }

    /**
     * @return Whether the Cysavia has been just spotted.
     */
    public boolean hasBeenSpotted() {
        if (this.stealTarget == null) {
            return false;
        } else {
            // what target is looking
            Vec3 lookVec = this.stealTarget.m_20252_(1.0F).m_82541_();
            // vector from target to steal entity
            Vec3 toThiefV = new Vec3(this.thief.m_20185_() - this.stealTarget.m_20185_(),
                    this.thief.m_20188_() - this.stealTarget.m_20188_(),
                    this.thief.m_20189_() - this.stealTarget.m_20189_());

            // length of toThiefV
            double distance = toThiefV.m_82553_();

            //normalize
            toThiefV = toThiefV.m_82541_();

            double dotProduct = lookVec.m_82526_(toThiefV);
            // Spotted needs the look vector within a cone, and the cone widens as the thief gets
            // closer. At distance 5 the threshold is 0.995. At 0.025 it is 0, so anything in front
            // counts, and nearer still even behind. A line-of-sight check via m_142582_ must also
            // pass.
            return dotProduct > 1.0D - 0.025D / distance ? this.stealTarget.m_142582_(this.thief) : false;
        }
    }

    protected AABB getTargetSearchArea(double searchAreaIn) {
        // The box widens by searchAreaIn on both horizontal axes but only 4 vertically.
        return this.thief.m_142469_().m_82377_(searchAreaIn, 4.0D, searchAreaIn);
    }

    /**
     * @return The probability based on willingness to trade and desire to steal
     */
    protected int getProbability() {
        double willingnessPercent = this.thief.getTradeWillingness() / 100.0D;
        double stealingPercent = this.thief.getDesireToSteal() / 100.0D;
        // Both inputs are squared, so low values collapse fast. Willingness 50 and desire 80 give
        // 0.25 × 0.64 × 250 = 40. Both at 100 give 250. Anything under 10 is raised to 10.
        return (int) Math.max(10, willingnessPercent * willingnessPercent * stealingPercent * stealingPercent * 250.0D);
    }
}
