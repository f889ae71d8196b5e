// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
  private final List<Goal> goals = new ArrayList<>();

  /**
   * The priority is ignored and no goal ever runs here, unlike Minecraft.
   */
  public void addGoal(int priority, Goal goal) {
    goals.add(goal);
  }
}
