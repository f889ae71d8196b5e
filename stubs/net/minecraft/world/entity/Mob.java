// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
  protected final GoalSelector goalSelector = new GoalSelector();
  private int ambientSoundTime;

  protected Mob(EntityType<? extends Mob> type, Level level) {
    super(type, level);
    registerGoals();
  }

  public static AttributeSupplier.Builder createMobAttributes() {
    return new AttributeSupplier.Builder()
        .add(Attributes.MAX_HEALTH, 20.0D)
        .add(Attributes.FOLLOW_RANGE, 16.0D);
  }

  public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
    return level.getBlockState(pos.below()).isSolid();
  }

  protected void registerGoals() {
  }

  @Override
  public void tick() {
    super.tick();
    if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
      ambientSoundTime = -80;
      SoundEvent sound = getAmbientSound();
      if (sound != null) {
        playSound(sound, 1.0F, 1.0F);
      }
    }
  }

  protected SoundEvent getAmbientSound() {
    return null;
  }

  public final InteractionResult interact(Player player, InteractionHand hand) {
    return mobInteract(player, hand);
  }

  protected InteractionResult mobInteract(Player player, InteractionHand hand) {
    return InteractionResult.PASS;
  }

  public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData groupData) {
    return groupData;
  }

  /**
   * This body is empty here; Minecraft marks the mob as persistent so it is not despawned.
   */
  public void setPersistenceRequired() {
  }

  public boolean removeWhenFarAway(double distanceToClosestPlayer) {
    return true;
  }
}
