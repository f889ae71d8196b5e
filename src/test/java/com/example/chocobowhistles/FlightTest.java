/*
 * Checks chocobo flight: take-off from a standstill or a run, flaps held back by a cooldown, a
 * glide whose vertical speed depends on pitch, landing and walking on, and that flight input from
 * someone other than the rider is ignored.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.Test;

class FlightTest {
    @Test
    void takeOffRunningGetsTheRunStartBoostAndStandingTheShortHop() {
        ChocoboEntity standing = Host.summon(500, ChocoboVariant.YELLOW);
        Host.run("tick 2");
        ClientPacketDistributor.sendToServer(new ChocoboFlightInputPayload(true, false), new CustomPacketPayload[0]);
        Host.run("tick");
        assertTrue(standing.isAirborne());
        // A standing take-off gives exactly 1.15 upward and 0.18 along +z, the south facing that
        // Host.summon sets with yaw 0.
        assertEquals(1.15D, standing.getDeltaMovement().y);
        assertEquals(0.18D, standing.getDeltaMovement().z, 1.0E-6D);

        ChocoboEntity running = Host.summon(510, ChocoboVariant.YELLOW);
        Host.run("move 1 0", "tick 10", "jump", "tick");
        assertTrue(running.getDeltaMovement().z > 0.7D);
        double launchedAt = running.getY();
        Host.run("tick");
        assertTrue(running.getY() > launchedAt);
    }

    @Test
    void flapsLiftAndWaitForTheCooldownThenTheChocoboGlidesDownAndLands() {
        ChocoboEntity chocobo = Host.summon(520, ChocoboVariant.YELLOW);
        // A flap plays the kweh sound; a second jump within 4 ticks does not stop the climb from
        // falling, yet the next tick, with no new press, is expected to kweh and climb above 0.7.
        assertTrue(Host.run("tick 2", "jump", "tick 4").contains("sound chocobowhistles:kweh"));
        double climb = chocobo.getDeltaMovement().y;
        Host.run("jump", "tick 4");
        assertTrue(chocobo.getDeltaMovement().y < climb);
        assertTrue(Host.run("tick").contains("sound chocobowhistles:kweh"));
        assertTrue(chocobo.getDeltaMovement().y > 0.7D);

        double vertical = chocobo.getDeltaMovement().y;
        Host.run("look 0 30", "tick");
        // Glide step: subtract 0.028, then subtract 0.024 more when pitched 30 down or add 0.018
        // when pitched 30 up, and scale by 0.96; from 0.8 nose-down this gives 0.71808.
        assertEquals((vertical - 0.028D - 0.024D) * 0.96D, chocobo.getDeltaMovement().y, 1.0E-9D);
        vertical = chocobo.getDeltaMovement().y;
        Host.run("look 0 -30", "tick", "look 0 0");
        assertEquals((vertical - 0.028D + 0.018D) * 0.96D, chocobo.getDeltaMovement().y, 1.0E-9D);
        while (chocobo.isAirborne()) {
            Host.run("tick");
            // Vertical speed must never drop below -0.68 on the way down.
            assertTrue(chocobo.getDeltaMovement().y >= -0.68D);
        }
        assertTrue(chocobo.onGround());
        double landedAt = chocobo.getZ();
        Host.run("move 1 0", "tick 5");
        assertTrue(chocobo.onGround() && chocobo.getZ() > landedAt + 1.0D);
    }

    @Test
    void flightInputFromAPlayerWhoIsNotTheRiderChangesNothing() {
        ChocoboEntity chocobo = Host.summon(530, ChocoboVariant.YELLOW);
        ServerPlayer other = new ServerPlayer(Host.player().level());
        // The input goes straight to the mod's handler, sent by a new player who rides nothing.
        ChocoboWhistlesMod.handleFlightInput(other, new ChocoboFlightInputPayload(true, false));
        Host.run("tick 2");
        assertFalse(chocobo.isAirborne());
    }
}
