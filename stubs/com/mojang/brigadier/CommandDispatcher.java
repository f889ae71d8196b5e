// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;

public class CommandDispatcher<S> {
  private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

  public void register(LiteralArgumentBuilder<S> command) {
    root.then(command);
  }

  public int execute(String input, S source) {
    LiteralArgumentBuilder<S> node = root;
    for (String word : input.trim().split(" +")) {
      node = node.getChild(word);
      if (node == null) {
        break;
      }
    }
    // Brigadier throws CommandSyntaxException here; this stub throws IllegalArgumentException.
    if (node == null || node.getCommand() == null) {
      throw new IllegalArgumentException("Unknown or incomplete command");
    }
    return node.getCommand().run(new CommandContext<>(source));
  }
}
