// Stand-in for Minecraft's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
  public float ageInTicks;
  public float walkAnimationPos;
  public float walkAnimationSpeed;
  public float yRot;
  public float xRot;
}
