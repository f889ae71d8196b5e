// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
  private final ResourceKey<?> tabKey;
  private final List<Item> entries = new ArrayList<>();

  public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey) {
    this.tabKey = tabKey;
  }

  public ResourceKey<?> getTabKey() {
    return tabKey;
  }

  public void accept(ItemLike item) {
    entries.add(item.asItem());
  }

  /**
   * Stub-only accessor; NeoForge adds accepted items to the tab's output instead.
   */
  public List<Item> getEntries() {
    return entries;
  }
}
