// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final Identifier id;
  private T value;

  protected DeferredHolder(Identifier id) {
    this.id = id;
  }

  public Identifier getId() {
    return id;
  }

  @Override
  public T get() {
    if (value == null) {
      throw new IllegalStateException("Registry object not present: " + id);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  R bind(R registered) {
    value = (T) registered;
    return registered;
  }
}
