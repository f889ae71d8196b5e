// Stand-in for Minecraft's CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class CropBlock extends Block {
  public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

  protected CropBlock(Properties properties) {
    super(properties, AGE);
  }

  protected abstract ItemLike getBaseSeedId();

  @Override
  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    int age = state.getValue(AGE);
    // The chance is a fixed one in three here; Minecraft derives it from nearby farmland and its
    // moisture.
    if (level.getRawBrightness(pos, 0) >= 9 && age < AGE.max() && random.nextInt(3) == 0) {
      level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_CLIENTS);
    }
  }
}
