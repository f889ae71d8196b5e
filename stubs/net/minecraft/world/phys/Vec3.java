// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
  public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);

  public final double x;
  public final double y;
  public final double z;

  public Vec3(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Uses exact Math sine and cosine, while Minecraft uses its table-based Mth versions, so results
   * can differ slightly.
   */
  public static Vec3 directionFromRotation(float pitch, float yaw) {
    double yawRadians = Math.toRadians(yaw);
    double pitchRadians = Math.toRadians(pitch);
    double horizontal = Math.cos(pitchRadians);
    return new Vec3(-Math.sin(yawRadians) * horizontal, -Math.sin(pitchRadians), Math.cos(yawRadians) * horizontal);
  }

  public Vec3 add(double dx, double dy, double dz) {
    return new Vec3(x + dx, y + dy, z + dz);
  }

  public Vec3 add(Vec3 other) {
    return add(other.x, other.y, other.z);
  }

  public Vec3 scale(double factor) {
    return multiply(factor, factor, factor);
  }

  public Vec3 multiply(double fx, double fy, double fz) {
    return new Vec3(x * fx, y * fy, z * fz);
  }

  public double horizontalDistanceSqr() {
    return x * x + z * z;
  }

  public double horizontalDistance() {
    return Math.sqrt(horizontalDistanceSqr());
  }

  public Vec3 yRot(float radians) {
    double cos = Math.cos(radians);
    double sin = Math.sin(radians);
    return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
  }
}
