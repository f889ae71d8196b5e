/*
 * Covers the whistle lifecycle: summoning a ridden chocobo of the whistle's colour after a delay,
 * sending it away by whistle, by sneaking or by leaving it unridden, steering speeds and turning,
 * and keeping owner and colour across save and load, including malformed saves.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.storage.ValueInput;
import org.junit.jupiter.api.Test;

class WhistleTest {
    @Test
    void whistleSummonsARiddenChocoboOfItsColourAfterFortyTicks() {
        Host.summon(100, ChocoboVariant.YELLOW);
        Host.run("sneak", "tick 25");
        ServerPlayer player = Host.player();
        // The second use hits the red whistle's cooldown; the blue whistle is not under that
        // cooldown, yet its use returns FAIL before the red chocobo arrives.
        assertEquals(List.of("sound chocobowhistles:sifflet", "use -> SUCCESS", "on cooldown", "use -> FAIL"),
                Host.run("hold red_chocobo_whistle", "use", "use", "hold blue_chocobo_whistle", "use", "tick 39").subList(0, 4));
        // The mount comes on the 40th tick after the whistle: 39 ticks plus this one.
        assertTrue(Host.run("tick").contains("Player mounts " + player.getVehicle()));
        ChocoboEntity red = (ChocoboEntity) player.getVehicle();
        assertEquals(ChocoboVariant.RED, red.getVariant());
        assertEquals(player.getUUID(), red.getOwnerUuid());
        assertEquals(List.of(100.5D, 64.0D, 1.7D), List.of(red.getX(), red.getY(), red.getZ()));

        // A new summon while riding replaces the current mount: after one tick the red one is
        // removed and the player rides the blue one.
        ChocoboWhistlesMod.queueSummon(player, 1, ChocoboVariant.BLUE);
        Host.run("tick");
        assertTrue(red.isRemoved());
        assertEquals(ChocoboVariant.BLUE, ((ChocoboEntity) player.getVehicle()).getVariant());
    }

    @Test
    void whistleOrSneakDismountsAndSendsTheChocoboAwayAsDoesBeingLeftUnridden() {
        ChocoboEntity whistled = Host.summon(200, ChocoboVariant.WHITE);
        List<String> printed = new ArrayList<>(Host.run("hold black_chocobo_whistle", "use", "tick 19"));
        // Whistling while riding dismounts first and still succeeds; the chocobo stays through 19
        // ticks and is removed on the 20th, with 10 cloud particle lines.
        assertEquals(List.of("Player dismounts " + whistled, "use -> SUCCESS"), printed.subList(0, 2));
        assertFalse(whistled.isRemoved());
        printed.addAll(Host.run("tick"));
        assertTrue(printed.contains("- " + whistled));
        assertEquals(10, Collections.frequency(printed, "particles minecraft:cloud x2"));

        ChocoboEntity sneakedOff = Host.summon(210, ChocoboVariant.WHITE);
        Host.run("sneak");
        // Sneaking off an owned chocobo starts its dismissal at once.
        assertTrue(sneakedOff.isDismissing());

        // An owned chocobo that was never ridden starts dismissing on its 11th tick, not its 10th.
        ChocoboEntity unridden = ModEntities.CHOCOBO.get().create(Host.player().level(), EntitySpawnReason.COMMAND);
        unridden.setOwnerUuid(Host.player().getUUID());
        Host.player().level().addFreshEntity(unridden);
        Host.run("tick 10");
        assertFalse(unridden.isDismissing());
        Host.run("tick");
        assertTrue(unridden.isDismissing());
    }

    @Test
    void riddenChocoboWalksAlongTheRidersYawFasterSprintingSlowlyBackwardsAndTurnsGradually() {
        ChocoboEntity chocobo = Host.summon(300, ChocoboVariant.GREEN);
        Host.run("move 1 0", "tick 30");
        double walk = chocobo.getDeltaMovement().z;
        // Yaw 0 moves it along +z only, so x stays at 300.5.
        assertTrue(walk > 0.3D && chocobo.getX() == 300.5D);
        Host.run("sprint on", "tick 30");
        // Sprinting is expected at 1.35 times walking speed, and walking backwards at -0.25 times
        // it.
        assertEquals(1.35D, chocobo.getDeltaMovement().z / walk, 0.01D);
        Host.run("sprint off", "move -1 0", "tick 30");
        assertEquals(-0.25D, chocobo.getDeltaMovement().z / walk, 0.01D);
        Host.run("move 1 0", "tick 30", "look 90 0", "tick");
        // One tick after the rider turns to 90, the chocobo's yaw has moved only 11 degrees.
        assertEquals(11.0F, chocobo.getYRot());
    }

    @Test
    void reloadKeepsOwnerAndColourAndBadSavesFallBack() {
        ChocoboEntity saved = Host.summon(400, ChocoboVariant.PINK);
        Host.run("reload");
        ChocoboEntity loaded = (ChocoboEntity) Host.player().getVehicle();
        assertNotSame(saved, loaded);
        assertEquals(ChocoboVariant.PINK, loaded.getVariant());
        assertEquals(Host.player().getUUID(), loaded.getOwnerUuid());

        // PURPLE is not a colour name, so the load falls back to VariantId 4, which gives blue; an
        // unparsable owner clears the owner.
        loaded.load(new ValueInput(Map.of("Variant", "PURPLE", "VariantId", 4, "Owner", "not-a-uuid")));
        assertEquals(ChocoboVariant.BLUE, loaded.getVariant());
        assertNull(loaded.getOwnerUuid());
        // A save with only a colour name loads that colour with no owner, so the chocobo counts as
        // wild.
        loaded.load(new ValueInput(Map.of("Variant", "BLACK")));
        assertEquals(ChocoboVariant.BLACK, loaded.getVariant());
        assertTrue(loaded.isWild());
    }
}
