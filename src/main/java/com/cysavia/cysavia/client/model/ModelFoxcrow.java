/*
 * Defines and poses a block model for FoxcrowEntity. createBodyLayer builds a mesh with three root
 * parts (body, chest and head), each carrying child parts, and the constructor looks the moving
 * ones up again by the same string names. Both animation overrides first classify the entity with
 * getState and then switch on that state. m_6839_ sets the f_104201_ and f_104202_ values, plus
 * leg f_104203_ when sitting or standing, while m_6973_ sets head angles, calls foldWings or fly
 * for the wings, and applies the entity's own pitch values last.
 */
package com.cysavia.cysavia.client.model;

import com.cysavia.cysavia.entity.FoxcrowEntity;
import com.google.common.collect.ImmutableList;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Generic over FoxcrowEntity subtypes so the entity getters used below (getHeadRoll,
 * getChestPitch, getTailPitch and others) can be called on the animated entity.
 */
public class ModelFoxcrow<T extends FoxcrowEntity> extends AgeableListModel<T> {
    /**
     * Key that ties this model to the mesh from createBodyLayer; the same location has to be used
     * wherever that layer is registered and later baked into the ModelPart given to the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("cysavia", "foxcrow"), "main");

    public final ModelPart chest;
    public final ModelPart head;
    public final ModelPart leftFrontLeg;
    public final ModelPart rightFrontLeg;
    public final ModelPart leftWingBase;
    public final ModelPart leftWingTip;
    public final ModelPart rightWingBase;
    public final ModelPart rightWingTip;
    public final ModelPart body;
    public final ModelPart leftHindLeg;
    public final ModelPart rightHindLeg;
    public final ModelPart tail;

    /**
     * Every lookup name must match a name given in createBodyLayer, and the lookups must follow
     * the same parent chain. For example, left_wing_tip is fetched from leftWingBase because it is
     * defined under left_wing_base, not under chest.
     */
    public ModelFoxcrow(ModelPart mcSizedModel) {
        this.chest = mcSizedModel.m_171324_("chest");
        this.head = mcSizedModel.m_171324_("head");
        this.leftFrontLeg = this.chest.m_171324_("left_front_leg");
        this.rightFrontLeg = this.chest.m_171324_("right_front_leg");
        this.leftWingBase = this.chest.m_171324_("left_wing_base");
        this.leftWingTip = this.leftWingBase.m_171324_("left_wing_tip");
        this.rightWingBase = this.chest.m_171324_("right_wing_base");
        this.rightWingTip = this.rightWingBase.m_171324_("right_wing_tip");
        this.body = mcSizedModel.m_171324_("body");
        this.leftHindLeg = this.body.m_171324_("left_hind_leg");
        this.rightHindLeg = this.body.m_171324_("right_hind_leg");
        this.tail = this.body.m_171324_("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Body and chest get the same pose values (0, 13.5, 2.0). The body cube extends toward
        // positive z and the chest cube toward negative z (-8 to 0), so the two meet at that
        // shared point.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(40, 10)
                        .m_171488_(-2.5F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 13.5F, 2.0F));

        // The hind legs, their cubes and the tail are children of body, so they are reached
        // through this.body in the constructor.
        body.m_171599_("left_hind_leg", CubeListBuilder.m_171558_()
                        .m_171514_(56, 6)
                        .m_171480_()
                        .m_171488_(2.001F, 0.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(-1.75F, 3.5F, 3.0F));

        body.m_171599_("right_hind_leg", CubeListBuilder.m_171558_()
                        .m_171514_(56, 6)
                        .m_171488_(1.999F, 0.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-4.25F, 3.5F, 3.0F));

        body.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(21, 15)
                        .m_171488_(-2.0F, -0.5F, -1.0F, 4.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 1.0F, 5.0F));

        PartDefinition chest = partdefinition.m_171599_("chest", CubeListBuilder.m_171558_()
                        .m_171514_(3, 0)
                        .m_171488_(-3.0F, 0.0F, -8.0F, 6.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 13.5F, 2.0F));

        // The head holds two cubes in one part. The second, smaller cube runs from z -8 to -5 in
        // front of the 5-unit head cube, which spans z -5 to 0.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(5, 25)
                        .m_171488_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(24, 0)
                        .m_171488_(-1.5F, 0.5F, -8.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 14.5F, -6.0F));

        // earl and earr get no field in this class, so they are posed only through their parent
        // head.
        head.m_171599_("earl", CubeListBuilder.m_171558_()
                        .m_171514_(35, 9)
                        .m_171488_(-1.5F, -4.0F, 0.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -1.5F, -2.0F));

        head.m_171599_("earr", CubeListBuilder.m_171558_()
                        .m_171514_(35, 9)
                        .m_171480_()
                        .m_171488_(-1.5F, -4.0F, 0.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(-2.0F, -1.5F, -2.0F));

        chest.m_171599_("left_front_leg", CubeListBuilder.m_171558_()
                        .m_171514_(2, 0)
                        .m_171488_(-0.999F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(54, 0)
                        .m_171488_(-1.501F, 5.0F, -2.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.75F, 3.0F, -5.0F));

        chest.m_171599_("right_front_leg", CubeListBuilder.m_171558_()
                        .m_171514_(2, 0)
                        .m_171480_()
                        .m_171488_(-1.001F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171555_(false)
                        .m_171514_(54, 0)
                        .m_171480_()
                        .m_171488_(-1.501F, 5.0F, -2.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(-1.75F, 3.0F, -5.0F));

        // The left base cube spans x from -0.5 to 7.5 (width 8). The tip below is pivoted at 7.5
        // so that it starts at the outer edge of the base.
        PartDefinition leftWingBase = chest.m_171599_("left_wing_base", CubeListBuilder.m_171558_()
                        .m_171514_(0, 15)
                        .m_171488_(-0.5F, -0.5F, -1.0F, 8.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.5F, 1.0F, -6.5F));

                leftWingBase.m_171599_("left_wing_tip", CubeListBuilder.m_171558_()
                        .m_171514_(31, 0)
                        .m_171488_(0.0F, -0.5F, -1.0F, 7.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(7.5F, 0.0F, 0.0F));

        // Mirror of the left base: the cube spans x -7.5 to 0.5, and the tip pivot sits at -7.5.
        PartDefinition rightWingBase = chest.m_171599_("right_wing_base", CubeListBuilder.m_171558_()
                        .m_171514_(0, 15)
                        .m_171480_()
                        .m_171488_(-7.5F, -0.5F, -1.0F, 8.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(-2.5F, 1.0F, -6.5F));

                rightWingBase.m_171599_("right_wing_tip", CubeListBuilder.m_171558_()
                        .m_171514_(31, 0)
                        .m_171480_()
                        .m_171488_(-7.0F, -0.5F, -1.0F, 7.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(-7.5F, 0.0F, 0.0F));

        // The returned layer is built from this mesh with the two size values 64 and 64.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Only head is returned here and only chest and body in m_5608_. Together the two lists hold
     * the three root parts, and every other part is reached as a child of one of them.
     */
    protected Iterable<ModelPart> m_5607_() {
        return ImmutableList.of(this.head);
    }

    protected Iterable<ModelPart> m_5608_() {
        return ImmutableList.of(this.chest, this.body);
    }

    @Override
    public void m_6839_(T foxcrowIn, float limbSwingIn, float limbSwingAmountIn, float partialTickIn) {
        // The value of m_6047_ picks between a pair of base values for head, chest, body and all
        // four legs. The non-m_6047_ values for head (14.5, -6), chest and body (13.5), tail (1,
        // 5) and front legs (3, -5) equal the createBodyLayer poses. Resetting them here undoes
        // what the SITTING and HOVERING branches wrote on an earlier call.
        State state = this.getState(foxcrowIn);
        this.head.f_104201_ = foxcrowIn.m_6047_() ? 17.0F : 14.5F;
        this.head.f_104202_ = foxcrowIn.m_6162_() ? -5.0F : -6.0F;
        this.head.f_104205_ = foxcrowIn.getHeadRoll(partialTickIn);
        this.chest.f_104201_ = foxcrowIn.m_6047_() ? 14.5F : 13.5F;
        this.body.f_104201_ = foxcrowIn.m_6047_() ? 14.5F : 13.5F;
        this.tail.f_104201_ = 1.0F;
        this.tail.f_104202_ = 5.0F;
        this.rightFrontLeg.f_104201_ = foxcrowIn.m_6047_() ? 2.0F : 3.0F;
        this.rightFrontLeg.f_104202_ = -5.0F;
        this.leftFrontLeg.f_104201_ = foxcrowIn.m_6047_() ? 2.0F : 3.0F;
        this.leftFrontLeg.f_104202_ = -5.0F;
        this.rightHindLeg.f_104201_ = foxcrowIn.m_6047_() ? 2.0F : 3.0F;
        this.rightHindLeg.f_104202_ = 3.0F;
        this.leftHindLeg.f_104201_ = foxcrowIn.m_6047_() ? 2.0F : 3.0F;
        this.leftHindLeg.f_104202_ = 3.0F;
        switch(state) {
            case SITTING:
                // Sitting drops chest and body from 13.5 to 17.5, pulls the tail's f_104202_ from
                // 5 to 3, and tilts the hind legs to -0.6 and the front legs to 0.5 in f_104203_.
                this.head.f_104201_ = foxcrowIn.m_6162_() ? 13.5F : 16.0F;
                this.chest.f_104201_ = 17.5F;
                this.body.f_104201_ = 17.5F;
                this.tail.f_104201_ = 1.0F;
                this.tail.f_104202_ = 3.0F;
                this.rightHindLeg.f_104202_ = 4.5F;
                this.rightHindLeg.f_104203_ = -0.6F;
                this.leftHindLeg.f_104202_ = 4.5F;
                this.leftHindLeg.f_104203_ = -0.6F;
                this.rightFrontLeg.f_104201_ = 3.0F;
                this.rightFrontLeg.f_104202_ = -7.0F;
                this.rightFrontLeg.f_104203_ = 0.5F;
                this.leftFrontLeg.f_104201_ = 3.0F;
                this.leftFrontLeg.f_104202_ = -7.0F;
                this.leftFrontLeg.f_104203_ = 0.5F;
                break;
            // FLYING keeps the base values set above; its leg angles are set in m_6973_.
            case FLYING:
                break;
            case HOVERING:
                this.head.f_104201_ = foxcrowIn.m_6162_() ? 11.0F : 12.0F;
                this.head.f_104202_ = foxcrowIn.m_6162_() ? -4.5F : -6.0F;
                break;
            case STANDING:
            default:
                // The legs move in diagonal pairs. Right hind and left front share the argument
                // limbSwing*0.6662, and left hind and right front use that argument plus π. Each
                // result is scaled by 1.2 and by limbSwingAmount, so an amount of 0 gives 0 for
                // all four.
                this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwingIn * 0.6662F) * 1.2F * limbSwingAmountIn;
                this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwingIn * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmountIn;
                this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwingIn * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmountIn;
                this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwingIn * 0.6662F) * 1.2F * limbSwingAmountIn;
        }
    }

    @Override
    public void m_6973_(T foxcrowIn, float limbSwing, float limbSwingAmount, float ageInTicksIn, float headYawIn, float headPitchIn) {
        State state = this.getState(foxcrowIn);
        // Head angles come from the entity, with pitch adjusted using both pitch and yaw, before
        // the state branch runs.
        this.head.f_104203_ = foxcrowIn.getAdjustedHeadPitch(headPitchIn, headYawIn);
        this.head.f_104204_ = foxcrowIn.getHeadYaw(headYawIn);
        switch(state) {
            case SITTING:
                // With an offset of -0.3, the left base f_104204_ becomes -1.625 + 0.3 = -1.325
                // and the right becomes 1.325. Standing uses an offset of 0, which gives ±1.625.
                // Sitting also passes true, which sets the bases' f_104201_ to 2.0 instead of 0.5.
                this.foldWings(-0.3F, true);
                break;
            case FLYING:
                this.fly(ageInTicksIn);
                this.rightFrontLeg.f_104203_ = 0.5F;
                this.leftFrontLeg.f_104203_ = 0.5F;
                this.rightHindLeg.f_104203_ = 0.5F;
                this.leftHindLeg.f_104203_ = 0.5F;
                break;
            case HOVERING:
                this.rightFrontLeg.f_104203_ = 0.5F;
                this.leftFrontLeg.f_104203_ = 0.5F;
                // Hovering sets the hind legs to 0.9 against 0.5 for the front legs; flying uses
                // 0.5 for all four.
                this.rightHindLeg.f_104203_ = 0.9F;
                this.leftHindLeg.f_104203_ = 0.9F;
                this.fly(ageInTicksIn);
                break;
            case STANDING:
            default:
                this.foldWings(0F, false);
        }
        // These entity values overwrite chest, body and tail f_104203_ after the state branch, so
        // no branch above can set these three.
        this.chest.f_104203_ = foxcrowIn.getChestPitch();
        this.body.f_104203_ = foxcrowIn.getBodyPitch();
        this.tail.f_104203_ = foxcrowIn.getTailPitch(ageInTicksIn);
    }

    /**
     * Writes fixed values for the wing parts and puts both tips' f_104205_ back to 0, undoing the
     * flapping values written by fly. The right side uses the negated left values: ±4.65, ±3.0,
     * ±7.5. The tip f_104200_ of ±7.5 equals the tip pivot given in createBodyLayer.
     */
    private void foldWings(float yRotationOffsetIn, boolean lowerWings) {
        //Left base
        this.leftWingBase.f_104204_ = -1.625F - yRotationOffsetIn;
        this.leftWingBase.f_104205_ = 4.65F;
        this.leftWingBase.f_104200_ = 3.0F;
        this.leftWingBase.f_104201_ = lowerWings ? 2.0F : 0.5F;
        //Left tip
        this.leftWingTip.f_104200_ = 7.5F;
        this.leftWingTip.f_104205_ = 0.0F;
        //Right base
        this.rightWingBase.f_104204_ = 1.625F + yRotationOffsetIn;
        this.rightWingBase.f_104205_ = -4.65F;
        this.rightWingBase.f_104200_ = -3.0F;
        this.rightWingBase.f_104201_ = lowerWings ? 2.0F : 0.5F;
        //Right tip
        this.rightWingTip.f_104200_ = -7.5F;
        this.rightWingTip.f_104205_ = 0.0F;
    }

    /**
     * Both bases use the same m_14089_ argument with opposite signs, so the two sides mirror each
     * other. Each tip uses the argument ageInTicks - 2.5, which lags its base. At age 10 the base
     * argument is 3.5 and the tip argument is 2.625. The base amplitude is 1.25 and the tip
     * amplitude is 1.0.
     */
    private void fly(float ageInTicksIn) {
        //Left base
        this.leftWingBase.f_104201_ = 1.0F;
        this.leftWingBase.f_104204_ = 0.0F;
        this.leftWingBase.f_104205_ = -Mth.m_14089_(ageInTicksIn * 0.35F) * 1.25F;
        //Left tip
        this.leftWingTip.f_104200_ = 7.25F;
        // The tip f_104200_ of 7.25 is a little less than the folded 7.5 that foldWings sets.
        this.leftWingTip.f_104205_ = -Mth.m_14089_((ageInTicksIn - 2.5F) * 0.35F) * 1.0F;
        //Right base
        this.rightWingBase.f_104201_ = 1.0F;
        this.rightWingBase.f_104204_ = 0.0F;
        this.rightWingBase.f_104205_ = Mth.m_14089_(ageInTicksIn * 0.35F) * 1.25F;
        //Right tip
        this.rightWingTip.f_104200_ = -7.25F;
        this.rightWingTip.f_104205_ = Mth.m_14089_((ageInTicksIn - 2.5F) * 0.35F) * 1.0F;
    }

    /**
     * The checks run in a fixed order, so an entity for which isHovering and m_142592_ are both
     * true is classed as HOVERING. An entity that passes m_21825_ while hovering or while
     * m_142592_ is true is not classed as SITTING.
     */
    private State getState(FoxcrowEntity foxcrowIn) {
        if (foxcrowIn.isHovering()) {
            return State.HOVERING;
        } else if (foxcrowIn.m_142592_()) {
            return State.FLYING;
        } else if (foxcrowIn.m_21825_()) {
            return State.SITTING;
        } else {
            return State.STANDING;
        }
    }

    /**
     * Both switch statements handle any value without its own case through the default label,
     * which shares the STANDING branch.
     */
    @OnlyIn(Dist.CLIENT)
    public enum State {
        FLYING, HOVERING, STANDING, SITTING, ON_SHOULDER;
    }
}
