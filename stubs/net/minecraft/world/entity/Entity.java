// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
  private static int nextId;

  private final int id = ++nextId;
  private final UUID uuid = UUID.randomUUID();
  private final EntityType<?> type;
  private final Level level;
  private final List<Entity> passengers = new ArrayList<>();
  protected final RandomSource random = RandomSource.create();
  protected final SynchedEntityData entityData;
  public boolean horizontalCollision;
  public boolean hurtMarked;
  public double fallDistance;
  public int tickCount;
  private double x;
  private double y;
  private double z;
  private float yRot;
  private float xRot;
  private Vec3 deltaMovement = Vec3.ZERO;
  private boolean onGround;
  private boolean noGravity;
  private boolean removed;
  private Entity vehicle;

  protected Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
    defineSynchedData(builder);
    this.entityData = builder.build();
  }

  protected void defineSynchedData(SynchedEntityData.Builder builder) {
  }

  public UUID getUUID() {
    return uuid;
  }

  public EntityType<?> getType() {
    return type;
  }

  public Level level() {
    return level;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getY(double heightFraction) {
    return y + type.getDimensions().height() * heightFraction;
  }

  public double getZ() {
    return z;
  }

  public BlockPos blockPosition() {
    return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public float getYRot() {
    return yRot;
  }

  public void setYRot(float yRot) {
    this.yRot = yRot;
  }

  public float getXRot() {
    return xRot;
  }

  public void setXRot(float xRot) {
    this.xRot = xRot;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public void snapTo(double x, double y, double z, float yRot, float xRot) {
    setPos(x, y, z);
    this.yRot = yRot;
    this.xRot = xRot;
  }

  public Vec3 getDeltaMovement() {
    return deltaMovement;
  }

  public void setDeltaMovement(Vec3 deltaMovement) {
    this.deltaMovement = deltaMovement;
  }

  public void setDeltaMovement(double x, double y, double z) {
    setDeltaMovement(new Vec3(x, y, z));
  }

  public boolean onGround() {
    return onGround;
  }

  public boolean isNoGravity() {
    return noGravity;
  }

  public void setNoGravity(boolean noGravity) {
    this.noGravity = noGravity;
  }

  public boolean isInWater() {
    // Checks only the block at the feet position; Minecraft tracks water contact across the
    // bounding box each tick.
    return level.getBlockState(blockPosition()).is(Blocks.WATER);
  }

  public boolean isInLava() {
    // Always false here; Minecraft checks lava contact.
    return false;
  }

  public void tick() {
    tickCount++;
  }

  public void move(MoverType type, Vec3 delta) {
    // Block collision only: no step-up, fall distance tracking or step sounds, all of which
    // Minecraft's move handles.
    double dy = collide(1, delta.y);
    y += dy;
    double dx = collide(0, delta.x);
    x += dx;
    double dz = collide(2, delta.z);
    z += dz;
    horizontalCollision = dx != delta.x || dz != delta.z;
    onGround = dy != delta.y && delta.y < 0.0D;
    setDeltaMovement(dx != delta.x ? 0.0D : deltaMovement.x, dy != delta.y ? 0.0D : deltaMovement.y, dz != delta.z ? 0.0D : deltaMovement.z);
  }

  private double collide(int axis, double delta) {
    double half = type.getDimensions().width() / 2.0D;
    double[] min = {x - half, y, z - half};
    double[] max = {x + half, y + type.getDimensions().height(), z + half};
    double[] low = min.clone();
    double[] high = max.clone();
    if (delta < 0.0D) {
      low[axis] += delta;
    } else {
      high[axis] += delta;
    }
    for (int bx = (int) Math.floor(low[0]); bx < Math.ceil(high[0]); bx++) {
      for (int by = (int) Math.floor(low[1]); by < Math.ceil(high[1]); by++) {
        for (int bz = (int) Math.floor(low[2]); bz < Math.ceil(high[2]); bz++) {
          // Treats each solid block as a full unit cube; Minecraft collides against each block's
          // own collision shape.
          if (!level.getBlockState(new BlockPos(bx, by, bz)).isSolid()) {
            continue;
          }
          int side = axis == 0 ? bx : axis == 1 ? by : bz;
          if (delta > 0.0D && side >= max[axis] - 1.0E-7D) {
            delta = Math.min(delta, side - max[axis]);
          } else if (delta < 0.0D && side + 1 <= min[axis] + 1.0E-7D) {
            delta = Math.max(delta, side + 1 - min[axis]);
          }
        }
      }
    }
    return delta;
  }

  public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource) {
    return false;
  }

  protected void playStepSound(BlockPos pos, BlockState blockState) {
  }

  public void playSound(SoundEvent sound, float volume, float pitch) {
    level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
  }

  public void spawnAtLocation(ServerLevel level, ItemStack stack) {
    // Prints instead of adding an item entity to the level, which Minecraft's version does and
    // returns.
    Main.print("drop " + stack);
  }

  public boolean isRemoved() {
    return removed;
  }

  public boolean isAlive() {
    return !removed;
  }

  public void discard() {
    if (removed) {
      return;
    }
    removed = true;
    stopRiding();
    new ArrayList<>(passengers).forEach(Entity::stopRiding);
    level.removeEntity(this);
  }

  public List<Entity> getPassengers() {
    return passengers;
  }

  public Entity getFirstPassenger() {
    return passengers.isEmpty() ? null : passengers.get(0);
  }

  public boolean hasPassenger(Entity entity) {
    return passengers.contains(entity);
  }

  public LivingEntity getControllingPassenger() {
    return null;
  }

  public boolean canAddPassenger(Entity passenger) {
    return passengers.isEmpty();
  }

  public Entity getVehicle() {
    return vehicle;
  }

  public boolean isPassenger() {
    return vehicle != null;
  }

  public boolean startRiding(Entity vehicle, boolean force, boolean triggerEvents) {
    // Unlike Minecraft, nothing rejects a vehicle that is already riding this entity somewhere up
    // its chain.
    if (vehicle == this.vehicle || (!force && !vehicle.canAddPassenger(this))) {
      return false;
    }
    stopRiding();
    this.vehicle = vehicle;
    vehicle.passengers.add(this);
    Main.print(this + " mounts " + vehicle);
    return true;
  }

  public void stopRiding() {
    if (vehicle != null) {
      Entity old = vehicle;
      vehicle = null;
      old.removePassenger(this);
      Main.print(this + " dismounts " + old);
    }
  }

  protected void removePassenger(Entity passenger) {
    passengers.remove(passenger);
  }

  public final void positionRider(Entity passenger) {
    positionRider(passenger, Entity::setPos);
  }

  protected void positionRider(Entity passenger, MoveFunction moveFunction) {
    Vec3 point = getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0F);
    moveFunction.accept(passenger, x + point.x, y + point.y, z + point.z);
  }

  protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
    return new Vec3(0.0D, dimensions.height() * scale, 0.0D);
  }

  public boolean isPushable() {
    return false;
  }

  public void save(ValueOutput output) {
    // Flat X, Y, Z and Yaw keys with no pitch, motion or UUID; Minecraft saves Pos, Motion and
    // Rotation lists plus the UUID.
    output.putDouble("X", x);
    output.putDouble("Y", y);
    output.putDouble("Z", z);
    output.putDouble("Yaw", yRot);
    addAdditionalSaveData(output);
  }

  public void load(ValueInput input) {
    snapTo(input.getDoubleOr("X", 0.0D), input.getDoubleOr("Y", 0.0D), input.getDoubleOr("Z", 0.0D), (float) input.getDoubleOr("Yaw", 0.0D), 0.0F);
    readAdditionalSaveData(input);
  }

  protected void addAdditionalSaveData(ValueOutput output) {
  }

  protected void readAdditionalSaveData(ValueInput input) {
  }

  @Override
  public String toString() {
    return "#" + id;
  }

  @FunctionalInterface
  public interface MoveFunction {
    void accept(Entity entity, double x, double y, double z);
  }
}
