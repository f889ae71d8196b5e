/*
 * Renders through the harness render verb, which prints each rendered entity's texture and every
 * model part's rotations. Checks the colour texture, still wings and legs at rest, leg swing while
 * walking, and a wing beat that changes and slows in flight.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;

import org.junit.jupiter.api.Test;

class RenderTest {
    private static String render(ChocoboEntity chocobo) {
        // Picks this chocobo's render line by its toString prefix and throws if there is none.
        return Host.run("render").stream().filter(line -> line.startsWith(chocobo + " ")).findFirst().orElseThrow();
    }

    @Test
    void renderShowsTheColourTextureAndWingsFoldedOnTheGroundBeatingInFlightAndLegsSwingingWhenWalking() {
        ChocoboEntity chocobo = Host.summon(1000, ChocoboVariant.BLUE);
        Host.run("tick 2");
        String standing = render(chocobo);
        assertTrue(standing.startsWith(chocobo + " chocobowhistles:textures/entity/blue_chocobo.png, body 0.00 0.00 0.00"));
        assertTrue(standing.contains("left_wing 0.00 0.00 0.00, right_wing 0.00 0.00 0.00, left_leg 0.00 0.00 0.00"));
        Host.run("move 1 0", "tick 10");
        assertFalse(render(chocobo).contains("left_leg 0.00 0.00 0.00"));

        Host.run("move 0 0", "tick 20", "jump", "tick 2");
        float afterFlap = chocobo.getWingAnimationSpeed();
        String flying = render(chocobo);
        assertFalse(flying.contains("left_wing 0.00 0.00 0.00"));
        Host.run("tick 4");
        assertNotEquals(flying, render(chocobo));
        assertTrue(chocobo.getWingAnimationSpeed() < afterFlap);
    }
}
