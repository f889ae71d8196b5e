// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public final class Registry<T> {
  private final Map<Identifier, T> entries = new LinkedHashMap<>();

  public void register(Identifier id, T value) {
    // Duplicates overwrite here; Minecraft's registry throws.
    entries.put(id, value);
  }

  public T getValue(Identifier id) {
    return entries.get(id);
  }
}
