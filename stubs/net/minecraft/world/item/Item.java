// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
  private final ResourceKey<Item> key;

  public Item(Properties properties) {
    this.key = properties.key;
  }

  public InteractionResult use(Level level, Player user, InteractionHand hand) {
    return InteractionResult.PASS;
  }

  public InteractionResult useOn(UseOnContext context) {
    return InteractionResult.PASS;
  }

  @Override
  public Item asItem() {
    return this;
  }

  @Override
  public String toString() {
    return key.location().toString();
  }

  public static class Properties {
    private ResourceKey<Item> key;

    /**
     * The size is ignored here; Minecraft stores it as the item's maximum stack size.
     */
    public Properties stacksTo(int maxStackSize) {
      return this;
    }

    public Properties setId(ResourceKey<Item> key) {
      this.key = key;
      return this;
    }
  }
}
