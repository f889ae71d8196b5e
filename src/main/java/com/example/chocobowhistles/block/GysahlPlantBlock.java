package com.example.chocobowhistles.block;

import com.example.chocobowhistles.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

/** Gysahl Greens crop, grown from Gysahl Seeds on farmland near water. */
public class GysahlPlantBlock extends CropBlock {
    /**
     * Blocks on each side of the farmland where water still counts, so the scan covers a 9x9
     * square.
     */
    private static final int WATER_REACH = 4;

    public GysahlPlantBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected ItemLike getBaseSeedId() {
        return ModItems.GYSAHL_SEED.get();
    }

    // Water counts within farmland hydration reach, on the level of the farmland below the plant.
    public static boolean hasNearbyWater(Level level, BlockPos plantPos) {
        // Only the farmland's own layer is scanned, so water one block higher or lower is not
        // found.
        BlockPos farmlandPos = plantPos.below();
        for (int dx = -WATER_REACH; dx <= WATER_REACH; dx++) {
            for (int dz = -WATER_REACH; dz <= WATER_REACH; dz++) {
                if (level.getBlockState(farmlandPos.offset(dx, 0, dz)).is(Blocks.WATER)) {
                    return true;
                }
            }
        }
        return false;
    }
}
