// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
  public static int clamp(int value, int min, int max) {
    return Math.min(Math.max(value, min), max);
  }

  public static float clamp(float value, float min, float max) {
    return Math.min(Math.max(value, min), max);
  }

  public static double clamp(double value, double min, double max) {
    return Math.min(Math.max(value, min), max);
  }

  public static float wrapDegrees(float degrees) {
    float wrapped = degrees % 360.0F;
    if (wrapped >= 180.0F) {
      wrapped -= 360.0F;
    }
    return wrapped < -180.0F ? wrapped + 360.0F : wrapped;
  }

  public static float sin(float radians) {
    // Direct Math.sin; Minecraft reads a 65536-entry lookup table.
    return (float) Math.sin(radians);
  }

  public static float cos(float radians) {
    return (float) Math.cos(radians);
  }
}
