// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
  public float xRot;
  public float yRot;
  public float zRot;
  private final PartPose initialPose;
  private final Map<String, ModelPart> children;

  public ModelPart(PartPose initialPose, Map<String, ModelPart> children) {
    this.initialPose = initialPose;
    this.children = children;
    resetPose();
  }

  public ModelPart getChild(String name) {
    return children.get(name);
  }

  public Map<String, ModelPart> getChildren() {
    return children;
  }

  /**
   * Restores only the three rotations; Minecraft also resets position offsets and scale.
   */
  public void resetPose() {
    xRot = initialPose.xRot();
    yRot = initialPose.yRot();
    zRot = initialPose.zRot();
    children.values().forEach(ModelPart::resetPose);
  }
}
