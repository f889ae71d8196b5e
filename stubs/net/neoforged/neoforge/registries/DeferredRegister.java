// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public static Blocks createBlocks(String namespace) {
    return new Blocks(namespace);
  }

  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    return add(new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name)), id -> supplier.get());
  }

  /**
   * A duplicate name is not rejected here, while NeoForge throws, and adding after the registry
   * event is not refused either.
   */
  protected <H extends DeferredHolder<T, ?>> H add(H holder, Function<Identifier, ? extends T> factory) {
    entries.put(holder, factory);
    return holder;
  }

  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, factory) ->
        event.register(registryKey, holder.getId(), () -> holder.bind(factory.apply(holder.getId())))));
  }

  public static class Blocks extends DeferredRegister<Block> {
    protected Blocks(String namespace) {
      super(Registries.BLOCK, namespace);
    }

    public <B extends Block> DeferredBlock<B> register(String name, Function<Identifier, ? extends B> factory) {
      return add(new DeferredBlock<>(Identifier.fromNamespaceAndPath(super.namespace, name)), factory);
    }
  }
}
