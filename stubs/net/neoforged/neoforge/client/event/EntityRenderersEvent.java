// Stand-in for NeoForge's EntityRenderersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityRenderersEvent extends Event {
  public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();

    public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
      layers.put(layer, supplier);
    }

    /**
     * NeoForge has no getLayers; this stub keeps the layers in a map to read back.
     */
    public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayers() {
      return layers;
    }
  }

  public static class RegisterRenderers extends EntityRenderersEvent {
    private final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
      renderers.put(type, provider);
    }

    /**
     * Stub-only accessor; registrations are only recorded here.
     */
    public Map<EntityType<?>, EntityRendererProvider<?>> getRenderers() {
      return renderers;
    }
  }
}
