// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public final class AttributeSupplier {
  private static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new HashMap<>();

  private final Map<Attributes, Double> values;

  private AttributeSupplier(Map<Attributes, Double> values) {
    this.values = values;
  }

  /**
   * Minecraft looks up per-type defaults through DefaultAttributes rather than a register method
   * on this class.
   */
  public static void register(EntityType<?> type, AttributeSupplier supplier) {
    BY_TYPE.put(type, supplier);
  }

  public static AttributeSupplier forType(EntityType<?> type) {
    AttributeSupplier supplier = BY_TYPE.get(type);
    if (supplier == null) {
      throw new IllegalStateException("No attributes registered for " + type);
    }
    return supplier;
  }

  public double getValue(Attributes attribute) {
    Double value = values.get(attribute);
    if (value == null) {
      throw new IllegalArgumentException("Can't find attribute " + attribute);
    }
    return value;
  }

  public static class Builder {
    private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

    public Builder add(Attributes attribute, double value) {
      values.put(attribute, value);
      return this;
    }

    public AttributeSupplier build() {
      return new AttributeSupplier(new EnumMap<>(values));
    }
  }
}
