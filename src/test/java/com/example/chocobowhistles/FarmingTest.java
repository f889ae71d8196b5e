/*
 * Drives planting, wild spawning and feeding through Host.run, which returns the lines printed for
 * each verb. The world is booted once per JVM and shared, so each test works in its own x range
 * (600s, 700s and 800s) to keep its blocks and entities apart.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import org.junit.jupiter.api.Test;

class FarmingTest {
    @Test
    void seedsPlantOnlyOnTheTopOfWateredFarmlandUnderAirAndTheCropGrowsToAgeSeven() {
        ServerPlayer player = Host.player();
        // Water at 603 63 4 lies 3 and 4 blocks from the farmland at 600 and 2 and 4 from 601,
        // inside the 4-block reach, but 7 blocks in x from 610.
        Host.run("sneak", "setblock 603 63 4 water", "setblock 600 63 0 farmland", "setblock 601 63 0 farmland",
                "setblock 610 63 0 farmland", "hold gysahl_seed 5");
        // The first planting prints a sound line before SUCCESS; a second use on 600 passes
        // because the plant now fills the space above, 605 was never made farmland, and 610 is
        // dry.
        assertEquals(List.of("sound minecraft:item.crop.plant", "useon -> SUCCESS", "chocobowhistles:gysahl_plant[age=0]",
                "minecraft:farmland[moisture=7]", "useon -> PASS", "useon -> PASS", "useon -> PASS"),
                Host.run("useon 600 63 0", "block 600 64 0", "block 600 63 0", "useon 600 63 0", "useon 605 63 0", "useon 610 63 0"));
        ItemStack seeds = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.PASS, seeds.getItem().useOn(
                new UseOnContext(player.level(), player, seeds, new BlockPos(601, 63, 0), Direction.NORTH)));
        assertEquals("chocobowhistles:gysahl_seed x4", seeds.toString());
        player.getAbilities().instabuild = true;
        // subList(1, 2) skips the planting sound; with instabuild set, planting consumes no seed,
        // so the stack stays at 4.
        assertEquals(List.of("useon -> SUCCESS"), Host.run("useon 601 63 0").subList(1, 2));
        player.getAbilities().instabuild = false;
        assertEquals("chocobowhistles:gysahl_seed x4", seeds.toString());

        Host.run("tick 150000");
        assertEquals(List.of("chocobowhistles:gysahl_plant[age=7]"), Host.run("block 600 64 0"));
    }

    /**
     * Relies on the spawn verb appending exactly one entity to the end of the level's list.
     */
    private static ChocoboEntity spawned(String spawn) {
        Host.run(spawn);
        return (ChocoboEntity) Host.player().level().getEntities().get(Host.player().level().getEntities().size() - 1);
    }

    @Test
    void wildChocobosSpawnOnlyInTheOpenWithARolledColourAndStayWithoutARider() {
        ChocoboEntity wild = spawned("spawn 700 0");
        // The spawn verb climbs to the first air block and centres the mob on it, so y 64 is the
        // first air here.
        assertEquals(List.of(700.5D, 64.0D, 0.5D), List.of(wild.getX(), wild.getY(), wild.getZ()));
        assertTrue(wild.isWild());
        Set<ChocoboVariant> colours = EnumSet.noneOf(ChocoboVariant.class);
        for (int x = 720; x < 750; x++) {
            colours.add(spawned("spawn " + x + " 0").getVariant());
        }
        assertTrue(colours.contains(ChocoboVariant.YELLOW) && colours.size() > 1);
        // Dirt at 72 over the spawn column leaves no open sky, and at 770 the first air sits on
        // top of water, so the rule refuses both.
        assertEquals(List.of("no chocobowhistles:chocobo spawns", "no chocobowhistles:chocobo spawns"),
                Host.run("setblock 760 72 0 dirt", "spawn 760 0", "setblock 770 64 0 water", "spawn 770 0"));
        Host.run("tick 20");
        assertFalse(wild.isDismissing());
    }

    @Test
    void wildChocobosEatGreensAndSometimesDropAFeatherOfTheirColourButOwnedOnesRefuse() {
        Host.run("sneak");
        Host.player().snapTo(800.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        ChocoboEntity wild = spawned("spawn 802 0");
        Host.run("hold gysahl_green 64");
        // The feed verb interacts with the mob nearest the player horizontally, inside a box
        // reaching 4 blocks each way.
        List<String> printed = Host.run(Collections.nCopies(60, "feed").toArray(new String[0]));
        assertEquals(60, Collections.frequency(printed, "feed -> CONSUME"));
        assertEquals(60, Collections.frequency(printed, "sound minecraft:entity.generic.eat"));
        int feathers = Collections.frequency(printed, "drop chocobowhistles:" + wild.getVariant().name().toLowerCase(Locale.ROOT) + "_chocobo_feather x1");
        // Feathers drop by chance: out of 60 feeds the test expects between 1 and 29, each with
        // its own 5-particle line.
        assertTrue(feathers > 0 && feathers < 30);
        assertEquals(feathers, Collections.frequency(printed, "particles minecraft:happy_villager x5"));
        assertEquals("chocobowhistles:gysahl_green x4", Host.player().getItemInHand(InteractionHand.MAIN_HAND).toString());
        Host.player().getAbilities().instabuild = true;
        Host.run("feed");
        Host.player().getAbilities().instabuild = false;
        assertEquals("chocobowhistles:gysahl_green x4", Host.player().getItemInHand(InteractionHand.MAIN_HAND).toString());

        Host.summon(810, ChocoboVariant.RED);
        // The player now rides the owned red chocobo at 810, the nearest mob, and feeding it
        // passes.
        assertEquals(List.of("feed -> PASS"), Host.run("hold gysahl_green 3", "feed"));
    }
}
