// Stand-in for Brigadier's Command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;

@FunctionalInterface
public interface Command<S> {
  /**
   * Brigadier's run also declares CommandSyntaxException, but this one declares nothing.
   */
  int run(CommandContext<S> context);
}
