// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
  private final MinecraftServer server;
  private final RandomSource random = RandomSource.create();

  public ServerLevel(MinecraftServer server) {
    this.server = server;
  }

  public MinecraftServer getServer() {
    return server;
  }

  public void sendParticles(ParticleTypes type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
    Main.print("particles " + type + " x" + count);
  }

  public void tick() {
    for (Entity entity : getEntities()) {
      if (entity.isRemoved() || entity.isPassenger()) {
        continue;
      }
      entity.tick();
      for (Entity passenger : List.copyOf(entity.getPassengers())) {
        passenger.setDeltaMovement(Vec3.ZERO);
        passenger.tick();
        entity.positionRider(passenger);
      }
    }
    for (Map.Entry<BlockPos, BlockState> block : List.copyOf(blocks.entrySet())) {
      // Each randomly ticking block gets a 3 in 4096 chance per tick, whereas Minecraft picks
      // randomTickSpeed positions in each chunk section.
      if (block.getValue().isRandomlyTicking() && random.nextInt(4096) < 3) {
        block.getValue().randomTick(this, block.getKey(), random);
      }
    }
  }
}
