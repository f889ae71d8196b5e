// Stand-in for Minecraft's MobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
  protected final M model;

  /**
   * Ignores context and shadowRadius; Minecraft's renderer uses the radius for the shadow.
   */
  protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
    this.model = model;
  }

  public M getModel() {
    return model;
  }

  public abstract S createRenderState();

  public void extractRenderState(T entity, S state, float partialTick) {
    state.ageInTicks = entity.tickCount + partialTick;
    state.walkAnimationPos = entity.walkAnimationPos;
    state.walkAnimationSpeed = entity.walkAnimationSpeed;
    state.yRot = Mth.wrapDegrees(entity.yHeadRot - entity.yBodyRot);
    state.xRot = entity.getXRot();
  }

  public abstract Identifier getTextureLocation(S state);
}
