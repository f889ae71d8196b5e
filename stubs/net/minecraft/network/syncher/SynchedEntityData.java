// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

public final class SynchedEntityData {
  private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

  public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) {
    return new EntityDataAccessor<>();
  }

  @SuppressWarnings("unchecked")
  public <T> T get(EntityDataAccessor<T> accessor) {
    return (T) values.get(accessor);
  }

  public <T> void set(EntityDataAccessor<T> accessor, T value) {
    // Stores without calling the entity's onSyncedDataUpdated, unlike Minecraft.
    values.put(accessor, value);
  }

  public static final class Builder {
    private final SynchedEntityData data = new SynchedEntityData();

    public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
      data.set(accessor, value);
      return this;
    }

    public SynchedEntityData build() {
      return data;
    }
  }
}
