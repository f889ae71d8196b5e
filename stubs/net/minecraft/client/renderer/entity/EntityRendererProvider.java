// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
  MobRenderer<?, ?, ?> create(Context context);

  class Context {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

    public Context(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
      this.layers = layers;
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
      // A missing layer throws NullPointerException here; Minecraft throws
      // IllegalArgumentException.
      return layers.get(layer).get().bakeRoot();
    }
  }
}
