/*
 * A rideable mount that walks, takes off and glides under a player's control, and fades out of the
 * world when an owned one is left without a rider. The synced AIRBORNE flag decides each tick
 * whether travel takes the ground path or the air path. Flap and descend input arrive through
 * applyFlightInput and sit in fields that tick counts down and travel reads. Owner UUID and colour
 * variant are saved with the entity. Whether an owner is set decides between wild behaviour
 * (feeding, random colour) and owned behaviour (auto-dismissal).
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.item.ModItems;
import com.example.chocobowhistles.item.WhistleItem;
import com.example.chocobowhistles.sound.ModSounds;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ChocoboEntity extends PathfinderMob {
  /**
   * Synced so clients also see isDismissing; beginDismissal sets it to 20 and tickDismissal counts
   * it down, discarding the entity at 0.
   */
  private static final EntityDataAccessor<Integer> DISMISS_TICKS =
      SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.INT);
  /**
   * Synced flight flag; setAirborne always switches gravity along with it.
   */
  private static final EntityDataAccessor<Boolean> AIRBORNE =
      SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.BOOLEAN);
  /**
   * Holds the ordinal of a ChocoboVariant rather than the enum itself, so readers must range-check
   * it as getVariant does.
   */
  private static final EntityDataAccessor<Integer> VARIANT =
      SynchedEntityData.defineId(ChocoboEntity.class, EntityDataSerializers.INT);

  /**
   * Also the base MOVEMENT_SPEED attribute; sprinting gives 0.32 * 1.35 = 0.432.
   */
  private static final double BASE_RIDE_SPEED = 0.32D;
  private static final double SPRINT_MULTIPLIER = 1.35D;
  /**
   * Seat offset shared by getPassengerAttachmentPoint and positionRider; the negative Z puts the
   * rider behind the centre.
   */
  private static final float SEAT_Y = 0.625F;
  private static final float SEAT_Z = -0.48F;
  /**
   * Checked once per feeding against nextFloat, so roughly one feeding in five drops a feather.
   */
  private static final float GYSAHL_FEATHER_CHANCE = 0.20F;

  /**
   * The vertical boost replaces vertical velocity at takeoff. The forward boost applies to a
   * running start and the hop boost to a standing start.
   */
  private static final double TAKEOFF_VERTICAL_BOOST = 1.15D;
  private static final double TAKEOFF_FORWARD_BOOST = 0.70D;
  private static final double HOP_FORWARD_BOOST = 0.18D;

  /**
   * Per-tick terms used only by travelAir. Drag multiplies after the vertical clamp, so the real
   * ceiling on rise is 0.92 * 0.96 ≈ 0.883.
   */
  private static final double AIR_FORWARD_ACCEL = 0.048D;
  private static final double AIR_IDLE_ACCEL = 0.016D;
  private static final double AIR_STRAFE_ACCEL = 0.022D;
  private static final double AIR_GRAVITY = 0.028D;
  private static final double AIR_DESCEND_ACCEL = 0.17D;
  private static final double AIR_LOOK_UP_BONUS = 0.018D;
  private static final double AIR_LOOK_DOWN_BONUS = 0.024D;
  private static final double AIR_HORIZONTAL_DRAG = 0.93D;
  private static final double AIR_VERTICAL_DRAG = 0.96D;
  private static final double AIR_MAX_RISE = 0.92D;
  private static final double AIR_MAX_FALL = -0.68D;

  /**
   * A flap press stays pending for 5 ticks, so it can still launch or flap a little later. The
   * cooldown keeps airborne flaps at least 7 ticks apart.
   */
  private static final int FLAP_REQUEST_TICKS = 5;
  private static final int FLAP_COOLDOWN_TICKS = 7;

  @Nullable private UUID ownerUuid;
  private int flapRequestTicks;
  private int flapCooldownTicks;
  /**
   * Overwritten on every applyFlightInput call; cleared on landing, on passenger removal and when
   * there is no player rider.
   */
  private boolean descendHeld;

  public ChocoboEntity(EntityType<? extends PathfinderMob> type, Level level) {
    super(type, level);
  }

  public static boolean checkChocoboSpawnRules(
      EntityType<ChocoboEntity> type,
      ServerLevelAccessor level,
      EntitySpawnReason spawnReason,
      BlockPos pos,
      RandomSource random) {
    // Needs raw sky/block light of at least 9 on top of the standard mob checks.
    return level.getRawBrightness(pos, 0) > 8
        && Mob.checkMobSpawnRules(type, level, spawnReason, pos, random);
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Mob.createMobAttributes()
        .add(Attributes.MAX_HEALTH, 30.0D)
        .add(Attributes.MOVEMENT_SPEED, BASE_RIDE_SPEED)
        .add(Attributes.FOLLOW_RANGE, 16.0D);
  }

  @Override
  protected void registerGoals() {
    // Only idle goals are registered: wandering and looking about, with no following or fleeing.
    this.goalSelector.addGoal(6, new RandomStrollGoal(this, 0.85D));
    this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
    this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
  }

  @Override
  protected void defineSynchedData(SynchedEntityData.Builder builder) {
    super.defineSynchedData(builder);
    builder.define(DISMISS_TICKS, 0);
    builder.define(AIRBORNE, false);
    builder.define(VARIANT, WhistleItem.ChocoboVariant.YELLOW.ordinal());
  }

  public boolean isDismissing() {
    return this.entityData.get(DISMISS_TICKS) > 0;
  }

  public boolean isAirborne() {
    return this.entityData.get(AIRBORNE);
  }

  public WhistleItem.ChocoboVariant getVariant() {
    // Clamping keeps a bad synced ordinal from throwing; for example -3 reads as the first
    // constant.
    int id = Mth.clamp(this.entityData.get(VARIANT), 0, WhistleItem.ChocoboVariant.values().length - 1);
    return WhistleItem.ChocoboVariant.values()[id];
  }

  public void setVariant(WhistleItem.ChocoboVariant variant) {
    this.entityData.set(VARIANT, variant.ordinal());
  }

  private WhistleItem.ChocoboVariant chooseWildVariant() {
    // Roll 0–99: 0–69 gives YELLOW (70%), then each following band of five gives one colour (5%
    // each), ending with 95–99 for PINK.
    int roll = this.random.nextInt(100);
    if (roll < 70) return WhistleItem.ChocoboVariant.YELLOW;
    if (roll < 75) return WhistleItem.ChocoboVariant.WHITE;
    if (roll < 80) return WhistleItem.ChocoboVariant.BLACK;
    if (roll < 85) return WhistleItem.ChocoboVariant.RED;
    if (roll < 90) return WhistleItem.ChocoboVariant.BLUE;
    if (roll < 95) return WhistleItem.ChocoboVariant.GREEN;
    return WhistleItem.ChocoboVariant.PINK;
  }

  @Nullable
  @Override
  public SpawnGroupData finalizeSpawn(
      ServerLevelAccessor level,
      DifficultyInstance difficulty,
      EntitySpawnReason spawnReason,
      @Nullable SpawnGroupData groupData) {
    SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, groupData);

    // Only an entity with no owner at this point is re-rolled; an owned one keeps the variant it
    // already has.
    if (this.isWild()) {
      this.setVariant(this.chooseWildVariant());
    }

    return result;
  }

  /**
   * Gravity is off exactly while airborne. Clearing the flag also levels the pitch and wipes fall
   * distance, so landing never deals damage.
   */
  protected void setAirborne(boolean value) {
    this.entityData.set(AIRBORNE, value);
    this.setNoGravity(value);
    if (!value) {
      this.setXRot(0.0F);
      this.fallDistance = 0.0D;
    }
  }

  /**
   * Delegates to setAirborne.
   */
  protected void setAirborneStateForSubclass(boolean value) {
    this.setAirborne(value);
  }

  /**
   * Owned chocobos vanish when riderless; wild ones stay.
   */
  protected boolean shouldAutoDismissWithoutPassenger() {
    return !this.isWild();
  }

  /**
   * Same rule as above, but applied when a passenger dismounts.
   */
  protected boolean shouldDismissOnPassengerRemoved() {
    return !this.isWild();
  }

  /**
   * Pressing refreshes the 5-tick request window and releasing does not cancel it, while
   * descendHeld simply mirrors the latest input.
   */
  public void applyFlightInput(boolean flapHeld, boolean descendHeld) {
    if (flapHeld) {
      this.flapRequestTicks = FLAP_REQUEST_TICKS;
    }
    this.descendHeld = descendHeld;
  }

  public void beginDismissal() {
    // Repeat calls are ignored, so the 20-tick countdown and the push are not restarted.
    if (this.isDismissing()) {
      return;
    }
    this.setAirborne(false);
    this.entityData.set(DISMISS_TICKS, 20);
    // Nudge the bird backwards while it fades out
    Vec3 away = Vec3.directionFromRotation(0.0F, this.getYRot()).scale(-0.22D);
    this.setDeltaMovement(away.x, 0.02D, away.z);
    // Flags the new velocity to be sent to clients.
    this.hurtMarked = true;
  }

  @Nullable
  public UUID getOwnerUuid() {
    return this.ownerUuid;
  }

  public void setOwnerUuid(@Nullable UUID ownerUuid) {
    this.ownerUuid = ownerUuid;
  }

  public boolean isWild() {
    // Being wild means having no owner UUID; nothing else is checked.
    return this.ownerUuid == null;
  }

  @Override
  public void tick() {
    super.tick();

    // Both counters drop by one every tick before the dismissal check, so a pending flap also
    // expires while fading.
    if (this.flapRequestTicks > 0) {
      this.flapRequestTicks--;
    }
    if (this.flapCooldownTicks > 0) {
      this.flapCooldownTicks--;
    }

    // A fading chocobo skips the gravity, auto-dismiss and landing logic below.
    if (this.isDismissing()) {
      this.tickDismissal();
      return;
    }

    // Re-applies the gravity state from the synced flag each tick, so a client whose flag changed
    // by sync also follows it.
    this.setNoGravity(this.isAirborne());
    this.fallDistance = 0.0D;

    // Server only. The 10-tick grace keeps a freshly spawned owned chocobo from dismissing before
    // anyone has mounted it.
    if (!this.level().isClientSide() && this.shouldAutoDismissWithoutPassenger() && this.tickCount > 10 && this.getPassengers().isEmpty()) {
      this.beginDismissal();
      return;
    }

    if (this.isAirborne()) {
      // Water or lava ends flight at once, without the horizontal slowdown that land applies.
      if (this.isInWater() || this.isInLava()) {
        this.setAirborne(false);
      } else if (this.onGround() && this.getDeltaMovement().y <= 0.08D) {
        this.land();
      }
    }
  }

  private void tickDismissal() {
    // Every second tick, two cloud particles spread from about 60% of the body height.
    if (!this.level().isClientSide() && this.level() instanceof ServerLevel serverLevel && this.tickCount % 2 == 0) {
      serverLevel.sendParticles(
          ParticleTypes.CLOUD,
          this.getX(),
          this.getY(0.6D),
          this.getZ(),
          2,
          0.12D,
          0.18D,
          0.12D,
          0.01D);
    }

    // Each tick keeps 90% of horizontal and 98% of vertical speed, so the backward push fades
    // smoothly.
    this.setDeltaMovement(this.getDeltaMovement().multiply(0.90D, 0.98D, 0.90D));
    int ticks = this.entityData.get(DISMISS_TICKS) - 1;
    this.entityData.set(DISMISS_TICKS, ticks);

    // Starting at 20, the entity is discarded on the twentieth call.
    if (ticks <= 0) {
      this.discard();
    }
  }

  private void land() {
    this.setAirborne(false);
    this.descendHeld = false;
    // Keeps 72% of horizontal speed on touchdown and leaves vertical speed unchanged.
    this.setDeltaMovement(this.getDeltaMovement().multiply(0.72D, 1.0D, 0.72D));
    this.hurtMarked = true;
  }

  @Override
  protected void removePassenger(Entity passenger) {
    super.removePassenger(passenger);
    // Clears pending input so a later rider doesn't inherit a flap or descend.
    this.descendHeld = false;
    this.flapRequestTicks = 0;
    // Only a player leaving an owned chocobo starts dismissal, and only on the server.
    if (!this.level().isClientSide() && passenger instanceof Player && this.shouldDismissOnPassengerRemoved()) {
      this.beginDismissal();
    }
  }

  @Override
  public InteractionResult mobInteract(Player player, InteractionHand hand) {
    ItemStack stack = player.getItemInHand(hand);
    // Owned chocobos ignore the green and fall through to the default interaction.
    if (stack.getItem() == ModItems.GYSAHL_GREEN.get() && this.isWild()) {
      if (this.level().isClientSide()) {
        // The client reports success at once; consuming the item, sound and drops happen on the
        // server.
        return InteractionResult.SUCCESS;
      }

      if (!player.getAbilities().instabuild) {
        stack.shrink(1);
      }

      // Pitch is 1.0 plus up to ±0.2 from the difference of two random floats.
      this.playSound(SoundEvents.GENERIC_EAT.value(), 0.5F, 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);
      if (this.random.nextFloat() < GYSAHL_FEATHER_CHANCE && this.level() instanceof ServerLevel serverLevel) {
        this.spawnAtLocation(serverLevel, new ItemStack(ModItems.getFeatherForVariant(this.getVariant())));
        serverLevel.sendParticles(
            ParticleTypes.HAPPY_VILLAGER,
            this.getX(),
            this.getY(0.7D),
            this.getZ(),
            5,
            0.25D,
            0.20D,
            0.25D,
            0.01D);
      }

      // Returned even when no feather dropped; the green is still used up.
      return InteractionResult.CONSUME;
    }

    return super.mobInteract(player, hand);
  }

  @Override
  public void travel(Vec3 movementInput) {
    if (this.isDismissing()) {
      // Zero input leaves only the drift that tickDismissal damps.
      super.travel(Vec3.ZERO);
      return;
    }

    LivingEntity rider = this.getControllingPassenger();
    // Without a live player rider, flight ends and the normal AI input drives movement.
    if (!this.isAlive() || !(rider instanceof Player playerRider)) {
      this.setAirborne(false);
      this.descendHeld = false;
      super.travel(movementInput);
      return;
    }

    this.syncRiderRotation(playerRider);

    // Strafe is halved, and backward input is cut to a quarter: zza of -1 becomes -0.25.
    float strafe = playerRider.xxa * 0.5F;
    float forward = playerRider.zza;
    if (forward < 0.0F) {
      forward *= 0.25F;
    }

    // A flap while falling or barely rising (y < 0.08) off the ground restarts flight, for example
    // after walking off a ledge.
    if (!this.isAirborne() && this.shouldRecoverFlight()) {
      this.setAirborne(true);
    }

    if (this.isAirborne()) {
      this.travelAir(playerRider, strafe, forward);
    } else {
      this.travelGround(playerRider, strafe, forward, movementInput);
    }
  }

  private void syncRiderRotation(Player rider) {
    // Degrees of yaw per tick: 11 walking and 7.5 flying. Below a horizontal speed of 0.05 (0.05²
    // = 0.0025) it drops to 6.5.
    float turnRate = this.isAirborne() ? 7.5F : 11.0F;
    if (!this.isAirborne() && this.getDeltaMovement().horizontalDistanceSqr() < 0.0025D) {
      turnRate = 6.5F;
    }

    float smoothedYaw = stepAngle(this.getYRot(), rider.getYRot(), turnRate);
    this.setYRot(smoothedYaw);
    this.setYBodyRot(smoothedYaw);
    this.setYHeadRot(smoothedYaw);
  }

  private static float stepAngle(float current, float target, float maxStep) {
    // wrapDegrees picks the short way round. For current 170 and target -170, delta is 20, clamped
    // to 11 on the ground, giving 181.
    float delta = Mth.wrapDegrees(target - current);
    return current + Mth.clamp(delta, -maxStep, maxStep);
  }

  private void travelGround(Player rider, float strafe, float forward, Vec3 movementInput) {
    this.setNoGravity(false);
    this.setXRot(0.0F);

    double moveSpeed = this.getAttributeValue(Attributes.MOVEMENT_SPEED);
    if (rider.isSprinting()) {
      moveSpeed *= SPRINT_MULTIPLIER;
    }
    // super.travel uses this speed for the ridden ground movement.
    this.setSpeed((float) moveSpeed);

    if (this.shouldLaunch()) {
      this.setAirborne(true);

      // A running start means pushing forward past 0.15 or already moving faster than about 0.122
      // (√0.015). Its boost is 0.70, or 0.77 when sprinting.
      boolean runStart = forward > 0.15F || this.getDeltaMovement().horizontalDistanceSqr() > 0.015D;
      double boost = runStart ? TAKEOFF_FORWARD_BOOST : HOP_FORWARD_BOOST;
      if (rider.isSprinting()) {
        boost *= 1.10D;
      }

      Vec3 launch = this.horizontalForwardVector().scale(boost);
      // Keeps 35% of current horizontal speed, adds the launch, and replaces vertical speed with
      // 1.15.
      Vec3 velocity = this.getDeltaMovement().multiply(0.35D, 0.0D, 0.35D).add(launch.x, TAKEOFF_VERTICAL_BOOST, launch.z);
      this.setDeltaMovement(velocity);
      this.hurtMarked = true;
      this.fallDistance = 0.0D;
      // Skips normal walking this tick; from the next tick on the airborne flag routes travel to
      // travelAir.
      return;
    }

    super.travel(new Vec3(strafe, movementInput.y, forward));
  }

  private boolean shouldLaunch() {
    return this.flapRequestTicks > 0 && this.onGround();
  }

  private boolean shouldRecoverFlight() {
    // The same rising limit as landing, so recovery and landing never trigger together.
    return this.flapRequestTicks > 0 && !this.onGround() && this.getDeltaMovement().y < 0.08D;
  }

  private void travelAir(Player rider, float strafe, float forward) {
    this.fallDistance = 0.0D;
    this.setNoGravity(true);
    // Body pitch follows the rider at 35%, within ±20°; a rider pitch of -40 gives -14.
    this.setXRot(Mth.clamp(rider.getXRot() * 0.35F, -20.0F, 20.0F));

    Vec3 velocity = this.getDeltaMovement();
    Vec3 forwardVector = this.horizontalForwardVector();
    // Perpendicular to forward on the ground plane; for yaw 0, forward is (0,0,1) and this is
    // (1,0,0).
    Vec3 rightVector = new Vec3(forwardVector.z, 0.0D, -forwardVector.x);

    // Idle thrust always pushes forward, and backward input adds nothing. Full forward gives 0.016
    // + 0.048 = 0.064, or 0.076 when sprinting.
    double accel = AIR_IDLE_ACCEL + Math.max(0.0F, forward) * AIR_FORWARD_ACCEL;
    if (rider.isSprinting()) {
      accel += 0.012D;
    }

    velocity = velocity.add(forwardVector.scale(accel));
    velocity = velocity.add(rightVector.scale(strafe * AIR_STRAFE_ACCEL));

    // Pitching the view up or down gently tilts the glide
    double vertical = velocity.y - AIR_GRAVITY;
    // Looking up past 12° adds 0.018 of lift; looking down past 18° takes away 0.024.
    if (rider.getXRot() < -12.0F) {
      vertical += AIR_LOOK_UP_BONUS;
    } else if (rider.getXRot() > 18.0F) {
      vertical -= AIR_LOOK_DOWN_BONUS;
    }

    if (this.consumeFlap()) {
      // For example, vertical -0.3 becomes max(-0.3, 0.35) + 0.40 = 0.75, then about 0.72 after
      // the drag.
      vertical = Math.max(vertical, 0.35D) + 0.40D;
      if (ChocoboSoundSettings.isKwehEnabled()) {
        this.playSound(ModSounds.KWEH.get(), 0.18F, 1.25F);
      }
    }

    if (this.descendHeld) {
      // Applied after the flap, so in the example above holding descend in the same tick gives
      // 0.75 - 0.17 = 0.58 before drag.
      vertical -= AIR_DESCEND_ACCEL;
    }

    vertical = Mth.clamp(vertical, AIR_MAX_FALL, AIR_MAX_RISE);
    velocity = new Vec3(velocity.x * AIR_HORIZONTAL_DRAG, vertical * AIR_VERTICAL_DRAG, velocity.z * AIR_HORIZONTAL_DRAG);
    this.setDeltaMovement(velocity);
    // With gravity off and super.travel skipped, this call is the only thing that moves the body
    // while flying.
    this.move(MoverType.SELF, this.getDeltaMovement());
    this.hurtMarked = true;

    if (this.horizontalCollision) {
      // Hitting a wall bleeds 40% of horizontal and 15% of vertical speed.
      this.setDeltaMovement(this.getDeltaMovement().multiply(0.60D, 0.85D, 0.60D));
    }

    if (this.onGround() && this.getDeltaMovement().y <= 0.08D) {
      this.land();
    }
  }

  private boolean consumeFlap() {
    // A press made during the cooldown expires after its 5 ticks unless flap stays held, because
    // the cooldown lasts 7.
    if (this.flapRequestTicks > 0 && this.flapCooldownTicks <= 0) {
      this.flapRequestTicks = 0;
      this.flapCooldownTicks = FLAP_COOLDOWN_TICKS;
      return true;
    }
    return false;
  }

  private Vec3 horizontalForwardVector() {
    // Yaw 0 gives (0,0,1) and yaw 90 gives (-1,0,0), matching the entity's facing.
    float yawRadians = this.getYRot() * ((float) Math.PI / 180.0F);
    return new Vec3(-Mth.sin(yawRadians), 0.0D, Mth.cos(yawRadians));
  }

  public float getWingAnimationSpeed() {
    if (!this.isAirborne()) {
      return 0.0F;
    }

    double horizontalSpeed = this.getDeltaMovement().horizontalDistance();
    // The flap bonus lasts while the cooldown is 7, 6 or 5, i.e. right after a flap. A horizontal
    // speed of 0.2 without a flap gives 1.10 + 0.64 = 1.74.
    return (float) Mth.clamp(1.10D + horizontalSpeed * 3.20D + (this.flapCooldownTicks > FLAP_COOLDOWN_TICKS - 3 ? 0.75D : 0.0D), 1.10D, 2.35D);
  }

  public float getWingAnimationStrength() {
    if (!this.isAirborne()) {
      return 0.0F;
    }

    double verticalSpeed = Math.abs(this.getDeltaMovement().y);
    // Vertical speed, holding descend and a recent flap each add strength; a chocobo hovering with
    // no input sits at 0.45.
    return (float) Mth.clamp(0.45D + verticalSpeed * 1.90D + (this.descendHeld ? 0.18D : 0.0D) + (this.flapCooldownTicks > FLAP_COOLDOWN_TICKS - 3 ? 0.28D : 0.0D), 0.45D, 1.0D);
  }

  @Override
  protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
    return new Vec3(0.0D, SEAT_Y, SEAT_Z);
  }

  @Override
  protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
    if (!this.hasPassenger(passenger)) {
      return;
    }

    // Rotates the seat by the body yaw so the rider stays behind the centre whichever way the
    // chocobo faces.
    Vec3 offset = new Vec3(0.0D, SEAT_Y, SEAT_Z).yRot(-this.getYRot() * ((float) Math.PI / 180.0F));
    moveFunction.accept(passenger, this.getX() + offset.x, this.getY() + offset.y, this.getZ() + offset.z);
  }

  @Override
  public boolean canAddPassenger(Entity passenger) {
    // Only one passenger, and it must be a player.
    return this.getPassengers().isEmpty() && passenger instanceof Player;
  }

  @Nullable
  @Override
  public LivingEntity getControllingPassenger() {
    Entity passenger = this.getFirstPassenger();
    // Any living first passenger counts here, but travel only steers for players.
    return passenger instanceof LivingEntity living ? living : null;
  }

  @Override
  public boolean isPushable() {
    return !this.isDismissing();
  }

  public boolean canSprintAsVehicle() {
    return true;
  }

  @Override
  public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
    // Fall damage is fully cancelled, in addition to the fall distance being reset every tick.
    return false;
  }

  @Override
  public boolean removeWhenFarAway(double distanceToClosestPlayer) {
    // Never despawns for distance, wild or owned.
    return false;
  }

  @Override
  protected void addAdditionalSaveData(ValueOutput output) {
    super.addAdditionalSaveData(output);
    if (this.ownerUuid != null) {
      output.putString("Owner", this.ownerUuid.toString());
    }
    // Both the constant name and its ordinal are written; loading prefers the name.
    output.putString("Variant", this.getVariant().name());
    output.putInt("VariantId", this.entityData.get(VARIANT));
  }

  @Override
  protected void readAdditionalSaveData(ValueInput input) {
    super.readAdditionalSaveData(input);

    // An empty or malformed owner string leaves the chocobo wild.
    String saved = input.getStringOr("Owner", "");
    if (!saved.isEmpty()) {
      try {
        this.ownerUuid = UUID.fromString(saved);
      } catch (IllegalArgumentException ignored) {
        this.ownerUuid = null;
      }
    } else {
      this.ownerUuid = null;
    }

    String savedVariant = input.getStringOr("Variant", "");
    if (!savedVariant.isEmpty()) {
      try {
        this.setVariant(WhistleItem.ChocoboVariant.valueOf(savedVariant));
        // An unknown name falls through to the numeric id below.
        return;
      } catch (IllegalArgumentException ignored) {
      }
    }

    // Fall back to the numeric id when the name is missing or unknown
    int id = input.getIntOr("VariantId", 0);
    WhistleItem.ChocoboVariant[] values = WhistleItem.ChocoboVariant.values();
    // An out-of-range id falls back to the first constant.
    if (id < 0 || id >= values.length) {
      id = 0;
    }
    this.setVariant(values[id]);
  }

  @Nullable
  @Override
  protected SoundEvent getAmbientSound() {
    // A null sound when the setting is off keeps the chocobo silent; hurt and death sounds follow
    // the same setting.
    return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
  }

  @Nullable
  @Override
  protected SoundEvent getHurtSound(DamageSource damageSource) {
    return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
  }

  @Nullable
  @Override
  protected SoundEvent getDeathSound() {
    return ChocoboSoundSettings.isKwehEnabled() ? ModSounds.KWEH.get() : null;
  }

  @Override
  protected void playStepSound(BlockPos pos, BlockState blockState) {
    // Always the same quiet, higher-pitched wooden horse step, whatever block it walks on.
    this.playSound(SoundEvents.HORSE_STEP_WOOD, 0.12F, 1.35F);
  }
}
