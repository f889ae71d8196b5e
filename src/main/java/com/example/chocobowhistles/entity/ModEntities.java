/*
 * Holds the deferred entity-type register and its single chocobo entry, a creature whose type is
 * built only when the entity-type registration event runs.
 */
package com.example.chocobowhistles.entity;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    private ModEntities() {
    }

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, ChocoboWhistlesMod.MOD_ID);

    /**
     * The hitbox is 1.2 blocks wide and 1.8 tall; the resource key repeats the registered name
     * chocobo.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ChocoboEntity>> CHOCOBO = ENTITY_TYPES.register(
            "chocobo",
            () -> EntityType.Builder.of(ChocoboEntity::new, MobCategory.CREATURE)
                    .sized(1.2F, 1.8F)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ChocoboWhistlesMod.id("chocobo")))
    );
}
