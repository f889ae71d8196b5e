/*
 * Builds the chocobo's mesh of body, head, two wings and two legs, and poses it each frame from a
 * ChocoboRenderState. createBodyLayer names the parts, and the constructor looks five of them up
 * by the same names, so a renamed part must change in both places. setupAnim turns the head only
 * when unmounted, swings the legs in opposite phase while walking and beats the wings only while
 * airborne.
 */
package com.example.chocobowhistles.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ChocoboModel extends EntityModel<ChocoboRenderState> {
    /**
     * State angles are in degrees while ModelPart rotations are in radians; 30 degrees becomes
     * about 0.524.
     */
    private static final float DEGREES_TO_RADIANS = (float) Math.PI / 180.0F;
    /**
     * Base outward tilt of each wing in radians, about 69 degrees; the left wing takes it negated
     * so the two mirror.
     */
    private static final float WING_SPREAD = 1.2F;

    private final ModelPart head;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public ChocoboModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    /**
     * Sizes and offsets are in model pixels on a 64 by 64 texture; each leg pivots at y 11 and is
     * 13 tall, so its box ends at y 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 16.0F), PartPose.offset(0.0F, 6.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 26)
                .addBox(-2.5F, -14.0F, -2.5F, 5.0F, 14.0F, 5.0F)
                .texOffs(20, 26).addBox(-2.0F, -13.0F, -7.0F, 4.0F, 3.0F, 5.0F), PartPose.offset(0.0F, 3.0F, -7.0F));
        root.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(36, 26)
                .addBox(0.0F, 0.0F, -6.0F, 1.0F, 8.0F, 12.0F), PartPose.offset(5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(36, 46)
                .addBox(-1.0F, 0.0F, -6.0F, 1.0F, 8.0F, 12.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 45)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 13.0F, 3.0F), PartPose.offset(2.5F, 11.0F, 1.0F));
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(12, 45)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, 13.0F, 3.0F), PartPose.offset(-2.5F, 11.0F, 1.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(ChocoboRenderState state) {
        super.setupAnim(state);
        // A ridden chocobo looks where its rider steers it.
        if (!state.mounted) {
            this.head.yRot = state.yRot * DEGREES_TO_RADIANS;
            this.head.xRot = state.xRot * DEGREES_TO_RADIANS;
        }

        // At walkAnimationSpeed 1 and position 0 the swing is 1.4 radians; at speed 0 it is 0, so
        // a standing chocobo's legs stay unrotated.
        float legSwing = Mth.cos(state.walkAnimationPos * 0.6662F) * 1.4F * state.walkAnimationSpeed;
        this.leftLeg.xRot = legSwing;
        this.rightLeg.xRot = -legSwing;

        // Wings are not set here when not airborne. Example: with strength 0.5 and a cosine of 1,
        // the left wing gets -1.7 and the right 1.7.
        if (state.airborne) {
            float beat = Mth.cos(state.ageInTicks * state.wingAnimationSpeed) * state.wingAnimationStrength;
            this.leftWing.zRot = -WING_SPREAD - beat;
            this.rightWing.zRot = WING_SPREAD + beat;
        }
    }
}
