// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
  /**
   * Class objects, not Minecraft's serializers.
   */
  public static final Class<Integer> INT = Integer.class;
  public static final Class<Boolean> BOOLEAN = Boolean.class;
}
