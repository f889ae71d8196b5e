// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Player extends LivingEntity {
  private final Abilities abilities = new Abilities();
  private final ItemCooldowns cooldowns = new ItemCooldowns();
  private ItemStack mainHandItem = ItemStack.EMPTY;

  protected Player(Level level) {
    super(EntityType.PLAYER, level);
  }

  public Abilities getAbilities() {
    return abilities;
  }

  public ItemCooldowns getCooldowns() {
    return cooldowns;
  }

  /**
   * Both hands share one stack here; Minecraft keeps the main hand and the off hand apart.
   */
  public ItemStack getItemInHand(InteractionHand hand) {
    return mainHandItem;
  }

  public void setItemInHand(InteractionHand hand, ItemStack stack) {
    mainHandItem = stack;
  }

  @Override
  public void tick() {
    super.tick();
    cooldowns.tick();
  }

  @Override
  public void travel(Vec3 movementInput) {
    super.travel(Vec3.ZERO);
  }

  @Override
  public String toString() {
    return "Player";
  }
}
