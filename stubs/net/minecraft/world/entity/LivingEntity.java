// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
  public float xxa;
  public float zza;
  public float yBodyRot;
  public float yHeadRot;
  public float walkAnimationPos;
  public float walkAnimationSpeed;
  private float speed;
  private boolean sprinting;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
  }

  /**
   * This reads the base value registered for the entity's type, so modifiers have no effect,
   * unlike Minecraft, which reads the entity's own attribute map with its modifiers.
   */
  public double getAttributeValue(Attributes attribute) {
    return AttributeSupplier.forType(getType()).getValue(attribute);
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public boolean isSprinting() {
    return sprinting;
  }

  public void setSprinting(boolean sprinting) {
    this.sprinting = sprinting;
  }

  public void setYBodyRot(float yBodyRot) {
    this.yBodyRot = yBodyRot;
  }

  public void setYHeadRot(float yHeadRot) {
    this.yHeadRot = yHeadRot;
  }

  @Override
  public void tick() {
    super.tick();
    double startX = getX();
    double startZ = getZ();
    travel(new Vec3(xxa, 0.0D, zza));
    float moved = (float) Math.min(1.0D, Math.hypot(getX() - startX, getZ() - startZ) * 4.0D);
    walkAnimationSpeed += (moved - walkAnimationSpeed) * 0.4F;
    walkAnimationPos += walkAnimationSpeed;
  }

  public void travel(Vec3 movementInput) {
    double length = Math.sqrt(movementInput.x * movementInput.x + movementInput.z * movementInput.z);
    double scale = (onGround() ? speed : 0.02F) / Math.max(1.0D, length);
    double sin = Math.sin(Math.toRadians(getYRot()));
    double cos = Math.cos(Math.toRadians(getYRot()));
    double inputX = movementInput.x * scale;
    double inputZ = movementInput.z * scale;
    setDeltaMovement(getDeltaMovement().add(inputX * cos - inputZ * sin, 0.0D, inputZ * cos + inputX * sin));
    double drag = onGround() ? 0.546D : 0.91D;
    move(MoverType.SELF, getDeltaMovement());
    Vec3 motion = getDeltaMovement();
    setDeltaMovement(motion.x * drag, (motion.y - (isNoGravity() ? 0.0D : 0.08D)) * 0.98D, motion.z * drag);
  }

  /**
   * Null here for hurt and death sounds; Minecraft returns generic hurt and death sounds by
   * default.
   */
  protected SoundEvent getHurtSound(DamageSource damageSource) {
    return null;
  }

  protected SoundEvent getDeathSound() {
    return null;
  }
}
