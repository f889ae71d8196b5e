/*
 * Draws chocobos on the client. Each frame, extractRenderState copies the variant, rider presence,
 * airborne flag and wing-animation values from the entity into a ChocoboRenderState. The model and
 * getTextureLocation then work only from that state. The model is baked from the layer that
 * ChocoboWhistlesClient defines, and each of the seven variants maps to its own texture under
 * textures/entity.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class ChocoboRenderer extends MobRenderer<ChocoboEntity, ChocoboRenderState, ChocoboModel> {
    private static final Identifier YELLOW_TEXTURE = ChocoboWhistlesMod.id("textures/entity/yellow_chocobo.png");
    private static final Identifier WHITE_TEXTURE = ChocoboWhistlesMod.id("textures/entity/white_chocobo.png");
    private static final Identifier BLACK_TEXTURE = ChocoboWhistlesMod.id("textures/entity/black_chocobo.png");
    private static final Identifier RED_TEXTURE = ChocoboWhistlesMod.id("textures/entity/red_chocobo.png");
    private static final Identifier BLUE_TEXTURE = ChocoboWhistlesMod.id("textures/entity/blue_chocobo.png");
    private static final Identifier GREEN_TEXTURE = ChocoboWhistlesMod.id("textures/entity/green_chocobo.png");
    private static final Identifier PINK_TEXTURE = ChocoboWhistlesMod.id("textures/entity/pink_chocobo.png");

    public ChocoboRenderer(EntityRendererProvider.Context context) {
        // 0.75F is the shadow radius passed to MobRenderer.
        super(context, new ChocoboModel(context.bakeLayer(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER)), 0.75F);
    }

    @Override
    public ChocoboRenderState createRenderState() {
        return new ChocoboRenderState();
    }

    @Override
    public void extractRenderState(ChocoboEntity entity, ChocoboRenderState state, float partialTick) {
        // The superclass fills the shared living-entity fields first; the chocobo-specific values
        // are added after.
        super.extractRenderState(entity, state, partialTick);
        state.variant = entity.getVariant();
        // Counts as mounted only when a controlling passenger exists, not for any passenger.
        state.mounted = entity.getControllingPassenger() != null;
        state.airborne = entity.isAirborne();
        state.wingAnimationSpeed = entity.getWingAnimationSpeed();
        state.wingAnimationStrength = entity.getWingAnimationStrength();
    }

    @Override
    public Identifier getTextureLocation(ChocoboRenderState state) {
        // A switch expression over the enum must cover every constant, so adding a variant without
        // a case here fails to compile.
        return switch (state.variant) {
            case WHITE -> WHITE_TEXTURE;
            case BLACK -> BLACK_TEXTURE;
            case RED -> RED_TEXTURE;
            case BLUE -> BLUE_TEXTURE;
            case GREEN -> GREEN_TEXTURE;
            case PINK -> PINK_TEXTURE;
            case YELLOW -> YELLOW_TEXTURE;
        };
    }
}
