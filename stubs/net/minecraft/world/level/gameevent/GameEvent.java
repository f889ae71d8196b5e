// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public enum GameEvent {
  BLOCK_PLACE;

  public record Context(Entity sourceEntity, BlockState affectedState) {
    public static Context of(Entity sourceEntity, BlockState affectedState) {
      return new Context(sourceEntity, affectedState);
    }
  }
}
