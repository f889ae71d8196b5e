// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;

import net.minecraft.client.main.*;
import net.minecraft.network.chat.*;

public class CommandSourceStack {
  public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
    // Prints; broadcastToOps is ignored, unlike Minecraft.
    Main.print(message.get().getString());
  }
}
