// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);

  private final Item item;
  private int count;

  public ItemStack(ItemLike item) {
    this(item, 1);
  }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? null : item.asItem();
    this.count = count;
  }

  public Item getItem() {
    // Empty stacks give null here, where Minecraft returns the air item.
    return isEmpty() ? null : item;
  }

  public boolean isEmpty() {
    return item == null || count <= 0;
  }

  public void shrink(int amount) {
    count -= amount;
  }

  public void consume(int amount, LivingEntity entity) {
    shrink(amount);
  }

  @Override
  public String toString() {
    return isEmpty() ? "empty" : item + " x" + count;
  }
}
