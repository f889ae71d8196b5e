// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.*;

public class LiteralArgumentBuilder<S> {
  private final String literal;
  private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
  private Command<S> command;

  private LiteralArgumentBuilder(String literal) {
    this.literal = literal;
  }

  public static <S> LiteralArgumentBuilder<S> literal(String name) {
    return new LiteralArgumentBuilder<>(name);
  }

  public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
    // Same-literal children replace each other here; Brigadier merges them.
    children.put(child.literal, child);
    return this;
  }

  public LiteralArgumentBuilder<S> executes(Command<S> command) {
    this.command = command;
    return this;
  }

  public LiteralArgumentBuilder<S> getChild(String name) {
    return children.get(name);
  }

  public Command<S> getCommand() {
    return command;
  }
}
