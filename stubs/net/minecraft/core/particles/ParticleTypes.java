// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import java.util.*;

public enum ParticleTypes {
  CLOUD, HAPPY_VILLAGER;

  @Override
  public String toString() {
    return "minecraft:" + name().toLowerCase(Locale.ROOT);
  }
}
