// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;

public final class Blocks {
  public static final Block AIR = new Block(properties("air").noCollision());
  public static final Block DIRT = new Block(properties("dirt"));
  public static final Block FARMLAND = new FarmlandBlock(properties("farmland"));
  /**
   * This is a plain block here; Minecraft's water is a liquid block with a level property.
   */
  public static final Block WATER = new Block(properties("water").noCollision());
  public static final List<Block> ALL = List.of(AIR, DIRT, FARMLAND, WATER);

  private static Properties properties(String name) {
    return Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.parse(name)));
  }
}
