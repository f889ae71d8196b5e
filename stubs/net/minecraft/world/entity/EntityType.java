// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F)
      .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.parse("player")));

  private final EntityFactory<T> factory;
  private final EntityDimensions dimensions;
  private final ResourceKey<EntityType<?>> key;

  private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, ResourceKey<EntityType<?>> key) {
    this.factory = factory;
    this.dimensions = dimensions;
    this.key = key;
  }

  public T create(Level level, EntitySpawnReason spawnReason) {
    return factory.create(this, level);
  }

  public EntityDimensions getDimensions() {
    return dimensions;
  }

  @Override
  public String toString() {
    return key.location().toString();
  }

  @FunctionalInterface
  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static final class Builder<T extends Entity> {
    private final EntityFactory<T> factory;
    private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

    private Builder(EntityFactory<T> factory) {
      this.factory = factory;
    }

    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
      // The category argument is dropped here; Minecraft's builder keeps it as the built type's
      // MobCategory.
      return new Builder<>(factory);
    }

    public Builder<T> sized(float width, float height) {
      dimensions = new EntityDimensions(width, height);
      return this;
    }

    public EntityType<T> build(ResourceKey<EntityType<?>> key) {
      return new EntityType<>(factory, dimensions, key);
    }
  }
}
