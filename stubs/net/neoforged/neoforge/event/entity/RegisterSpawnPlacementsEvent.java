// Stand-in for NeoForge's RegisterSpawnPlacementsEvent.
package net.neoforged.neoforge.event.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.bus.api.*;

public class RegisterSpawnPlacementsEvent extends Event {
  private final Map<EntityType<?>, SpawnPredicate<?>> rules = new LinkedHashMap<>();

  /**
   * Only the predicate is kept; the placement type, heightmap and operation that NeoForge applies
   * are ignored here.
   */
  public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate, Operation operation) {
    rules.put(type, predicate);
  }

  public Map<EntityType<?>, SpawnPredicate<?>> getRules() {
    return rules;
  }

  @FunctionalInterface
  public interface SpawnPredicate<T extends Entity> {
    boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random);
  }

  public enum Operation { REPLACE }
}
