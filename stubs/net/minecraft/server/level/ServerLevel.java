// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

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
      if (block.getValue().isRandomlyTicking() && random.nextInt(4096) < 3) {
        block.getValue().randomTick(this, block.getKey(), random);
      }
    }
  }
}
