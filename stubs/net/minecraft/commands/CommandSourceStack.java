// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
  public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
    Main.print(message.get().getString());
  }
}
