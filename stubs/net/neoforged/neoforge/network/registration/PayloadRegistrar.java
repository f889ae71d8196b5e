// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
  private static final Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> TO_SERVER = new HashMap<>();

  /**
   * Ignores the version and returns this, unlike NeoForge, which returns a new versioned
   * registrar.
   */
  public PayloadRegistrar versioned(String version) {
    return this;
  }

  @SuppressWarnings("unchecked")
  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    TO_SERVER.put(type, (payload, context) -> {
      RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
      codec.encode(buffer, (T) payload);
      handler.handle(codec.decode(buffer), context);
    });
    return this;
  }

  public static BiConsumer<CustomPacketPayload, IPayloadContext> serverbound(CustomPacketPayload.Type<?> type) {
    return TO_SERVER.get(type);
  }
}
