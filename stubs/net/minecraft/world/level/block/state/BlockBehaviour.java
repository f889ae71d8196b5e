// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
  protected final Properties properties;

  protected BlockBehaviour(Properties properties) {
    this.properties = properties;
  }

  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
  }

  @Override
  public String toString() {
    return properties.key.location().toString();
  }

  public static class Properties {
    private ResourceKey<Block> key;
    boolean hasCollision = true;
    boolean isRandomlyTicking;

    public static Properties of() {
      return new Properties();
    }

    public Properties setId(ResourceKey<Block> key) {
      this.key = key;
      return this;
    }

    public Properties noCollision() {
      hasCollision = false;
      return this;
    }

    /**
     * This and sound ignore their settings here; Minecraft sets a zero destroy time and the
     * block's sound type.
     */
    public Properties instabreak() {
      return this;
    }

    public Properties randomTicks() {
      isRandomlyTicking = true;
      return this;
    }

    public Properties sound(SoundType soundType) {
      return this;
    }
  }
}
