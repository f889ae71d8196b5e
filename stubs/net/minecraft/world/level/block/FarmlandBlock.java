// Stand-in for Minecraft's FarmlandBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public class FarmlandBlock extends Block {
  public static final IntegerProperty MOISTURE = IntegerProperty.create("moisture", 0, 7);

  public FarmlandBlock(Properties properties) {
    super(properties, MOISTURE);
  }
}
