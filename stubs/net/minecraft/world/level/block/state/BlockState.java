// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block block, IntegerProperty property, int value) {
  public boolean is(Block other) {
    return block == other;
  }

  public boolean isAir() {
    return is(Blocks.AIR);
  }

  public boolean isSolid() {
    return block.properties.hasCollision;
  }

  public boolean hasProperty(IntegerProperty other) {
    return property == other;
  }

  /**
   * This returns the one stored value for any property asked; Minecraft throws when the state
   * lacks that property.
   */
  public int getValue(IntegerProperty other) {
    return value;
  }

  public BlockState setValue(IntegerProperty other, int newValue) {
    if (!hasProperty(other) || newValue < other.min() || newValue > other.max()) {
      throw new IllegalArgumentException("Cannot set " + other + " to " + newValue + " on " + this);
    }
    return new BlockState(block, property, newValue);
  }

  public boolean isRandomlyTicking() {
    return block.properties.isRandomlyTicking;
  }

  public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
    block.randomTick(this, level, pos, random);
  }

  @Override
  public String toString() {
    return block + (property == null ? "" : "[" + property.name() + "=" + value + "]");
  }
}
