// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public abstract class Level {
  protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
  protected final List<Entity> entities = new ArrayList<>();

  public boolean isClientSide() {
    return false;
  }

  public int getMinY() {
    return -64;
  }

  public int getMaxY() {
    return 320;
  }

  public BlockState getBlockState(BlockPos pos) {
    BlockState state = blocks.get(pos);
    if (state != null) {
      return state;
    }
    return (pos.getY() < 64 ? Blocks.DIRT : Blocks.AIR).defaultBlockState();
  }

  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    blocks.put(pos, state);
    return true;
  }

  /**
   * Light is 15 under open sky and 0 under any solid block, and darkening is ignored; Minecraft
   * reads the light engine and subtracts darkening from sky light.
   */
  public int getRawBrightness(BlockPos pos, int darkening) {
    for (int y = pos.getY() + 1; y < getMaxY(); y++) {
      if (getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isSolid()) {
        return 0;
      }
    }
    return 15;
  }

  public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch);
  }

  public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    Minecraft.getInstance().getSoundManager().play(new AbstractSoundInstance(sound, source, RandomSource.create()) {
    });
  }

  /**
   * This body is empty here; Minecraft sends the event on to listeners such as sculk sensors.
   */
  public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
  }

  public boolean addFreshEntity(Entity entity) {
    entities.add(entity);
    Main.print("+ " + entity.getType() + " " + entity + " at " + Main.format(entity.getX(), entity.getY(), entity.getZ()));
    return true;
  }

  public void removeEntity(Entity entity) {
    if (entities.remove(entity)) {
      Main.print("- " + entity);
    }
  }

  public List<Entity> getEntities() {
    return List.copyOf(entities);
  }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
    List<T> found = new ArrayList<>();
    for (Entity entity : entities) {
      if (type.isInstance(entity) && area.contains(entity.getX(), entity.getY(), entity.getZ()) && filter.test(type.cast(entity))) {
        found.add(type.cast(entity));
      }
    }
    return found;
  }
}
