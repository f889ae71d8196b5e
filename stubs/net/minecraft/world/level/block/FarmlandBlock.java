// Stand-in for Minecraft's FarmlandBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class FarmlandBlock extends Block {
  public static final int MAX_MOISTURE = 7;
  public static final IntegerProperty MOISTURE = IntegerProperty.create("moisture", 0, MAX_MOISTURE);

  public FarmlandBlock(Properties properties) {
    super(properties, MOISTURE);
  }
}
