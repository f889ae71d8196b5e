// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf {
  private final ByteBuf source;

  public RegistryFriendlyByteBuf(ByteBuf source) {
    this.source = source;
  }

  public boolean readBoolean() {
    return source.readBoolean();
  }

  public void writeBoolean(boolean value) {
    source.writeBoolean(value);
  }
}
