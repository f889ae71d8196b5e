// Stand-in for Minecraft's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public interface ServerLevelAccessor {
  BlockState getBlockState(BlockPos pos);

  int getRawBrightness(BlockPos pos, int darkening);
}
