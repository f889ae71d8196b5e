// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class Registries {
  public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENT = key("sound_event");
  public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
  public static final ResourceKey<Registry<Block>> BLOCK = key("block");
  public static final ResourceKey<Registry<Item>> ITEM = key("item");

  private static <T> ResourceKey<Registry<T>> key(String name) {
    return new ResourceKey<>(Identifier.parse("root"), Identifier.parse(name));
  }
}
