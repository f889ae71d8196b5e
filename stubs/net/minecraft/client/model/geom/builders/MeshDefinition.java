// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class MeshDefinition {
  private final PartDefinition root = new PartDefinition(PartPose.offset(0.0F, 0.0F, 0.0F));

  public PartDefinition getRoot() {
    return root;
  }
}
