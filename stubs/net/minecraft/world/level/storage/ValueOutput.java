// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueOutput {
  private final Map<String, Object> values = new LinkedHashMap<>();

  public void putString(String key, String value) {
    values.put(key, value);
  }

  public void putInt(String key, int value) {
    values.put(key, value);
  }

  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  /**
   * Minecraft's ValueOutput has no such accessor; this stub exposes its map.
   */
  public Map<String, Object> values() {
    return values;
  }
}
