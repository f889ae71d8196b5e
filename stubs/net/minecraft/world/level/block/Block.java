// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class Block extends BlockBehaviour {
  public static final int UPDATE_CLIENTS = 2;
  public static final int UPDATE_ALL = 3;

  private final BlockState defaultState;

  public Block(Properties properties) {
    this(properties, null);
  }

  protected Block(Properties properties, IntegerProperty property) {
    super(properties);
    this.defaultState = new BlockState(this, property, property == null ? 0 : property.min());
  }

  public final BlockState defaultBlockState() {
    return defaultState;
  }
}
