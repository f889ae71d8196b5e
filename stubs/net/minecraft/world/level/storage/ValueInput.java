// Stand-in for Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import java.util.*;

public class ValueInput {
  private final Map<String, Object> values;

  public ValueInput(Map<String, Object> values) {
    this.values = values;
  }

  public String getStringOr(String key, String defaultValue) {
    return values.get(key) instanceof String value ? value : defaultValue;
  }

  public int getIntOr(String key, int defaultValue) {
    return values.get(key) instanceof Integer value ? value : defaultValue;
  }

  public double getDoubleOr(String key, double defaultValue) {
    return values.get(key) instanceof Double value ? value : defaultValue;
  }
}
