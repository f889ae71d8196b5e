/*
 * Plants the Gysahl plant when the seed is used on the top face of farmland. Every placement
 * condition is checked first, and any miss hands the click back with PASS. On success the planting
 * sound plays on both sides. Only the server re-moistens the farmland, places the plant, emits the
 * placement game event and takes one seed from the stack.
 */
package com.example.chocobowhistles.item;

import com.example.chocobowhistles.block.GysahlPlantBlock;
import com.example.chocobowhistles.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/** Gysahl Seeds plant a Gysahl Plant only on the top of farmland near water with an air block above. */
public final class GysahlSeedItem extends Item {
    public GysahlSeedItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos farmlandPos = context.getClickedPos();
        BlockState farmlandState = level.getBlockState(farmlandPos);
        BlockPos plantPos = farmlandPos.above();
        Player player = context.getPlayer();

        // Returning PASS lets the normal item-use fallback handle every other target.
        if (context.getClickedFace() != Direction.UP
                || !farmlandState.is(Blocks.FARMLAND)
                || !level.getBlockState(plantPos).isAir()
                || !GysahlPlantBlock.hasNearbyWater(level, plantPos)) {
            return InteractionResult.PASS;
        }

        // Runs on both client and server. With the player passed, the client plays the sound for
        // the user and the server sends it to everyone else.
        level.playSound(player, plantPos, SoundEvents.CROP_PLANTED, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (!level.isClientSide()) {
            // Planting sets the farmland to full moisture.
            if (farmlandState.hasProperty(FarmlandBlock.MOISTURE)) {
                // UPDATE_CLIENTS sends the new moisture to clients without the neighbour updates
                // that the plant placement below requests with UPDATE_ALL.
                level.setBlock(farmlandPos, farmlandState.setValue(FarmlandBlock.MOISTURE, FarmlandBlock.MAX_MOISTURE), Block.UPDATE_CLIENTS);
            }
            level.setBlock(plantPos, ModBlocks.GYSAHL_PLANT.get().defaultBlockState(), Block.UPDATE_ALL);
            level.gameEvent(GameEvent.BLOCK_PLACE, plantPos,
                    GameEvent.Context.of(player, ModBlocks.GYSAHL_PLANT.get().defaultBlockState()));
            // Only players with instabuild keep the seed; when the context has no player, one seed
            // is still consumed.
            if (player == null || !player.getAbilities().instabuild) {
                context.getItemInHand().consume(1, player);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
