/*
 * Creates the block deferred register for this mod's namespace and its one block, the gysahl
 * plant, built as a GysahlPlantBlock.
 */
package com.example.chocobowhistles.block;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    private ModBlocks() {
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ChocoboWhistlesMod.MOD_ID);

    /**
     * The block's resource key, made from the registry name, is set on the properties before the
     * block is built. The plant has no collision, breaks instantly, receives random ticks and uses
     * crop sounds.
     */
    public static final DeferredBlock<Block> GYSAHL_PLANT = BLOCKS.register("gysahl_plant", registryName ->
            new GysahlPlantBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, registryName))
            .noCollision()
            .instabreak()
            .randomTicks()
            .sound(SoundType.CROP))
    );
}
