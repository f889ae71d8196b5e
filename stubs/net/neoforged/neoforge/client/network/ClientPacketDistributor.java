// Stand-in for NeoForge's ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class ClientPacketDistributor {
  /**
   * Runs the server handler in this process at once, unlike NeoForge, which sends the payload over
   * the network.
   */
  public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
    Player player = Minecraft.getInstance().player;
    IPayloadContext context = new IPayloadContext() {
      @Override
      public CompletableFuture<Void> enqueueWork(Runnable task) {
        task.run();
        return CompletableFuture.completedFuture(null);
      }

      @Override
      public Player player() {
        return player;
      }
    };
    PayloadRegistrar.serverbound(payload.type()).accept(payload, context);
    for (CustomPacketPayload other : payloads) {
      PayloadRegistrar.serverbound(other.type()).accept(other, context);
    }
  }
}
