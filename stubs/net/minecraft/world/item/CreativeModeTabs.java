// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
  public static final ResourceKey<?> TOOLS_AND_UTILITIES = tab("tools_and_utilities");
  public static final ResourceKey<?> INGREDIENTS = tab("ingredients");
  public static final List<ResourceKey<?>> ALL = List.of(TOOLS_AND_UTILITIES, INGREDIENTS);

  private static ResourceKey<?> tab(String name) {
    return new ResourceKey<>(Identifier.parse("creative_mode_tab"), Identifier.parse(name));
  }
}
