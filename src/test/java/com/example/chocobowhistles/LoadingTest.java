/*
 * Checks that one boot registers the mod's sounds, the chocobo entity type with its attributes and
 * spawn rule, the Gysahl plant block, the flight payload, the chocobo renderer and model layer and
 * the client command, and that the creative tabs list the items in a fixed order.
 */
package com.example.chocobowhistles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.chocobowhistles.block.ModBlocks;
import com.example.chocobowhistles.client.ChocoboWhistlesClient;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadingRegistersTheModWithTheHost() {
        Host.boot();
        for (String sound : List.of("sifflet", "kweh", "musique")) {
            assertNotNull(Main.SOUND_EVENTS.getValue(ChocoboWhistlesMod.id(sound)), sound);
        }
        assertSame(ModEntities.CHOCOBO.get(), Main.ENTITY_TYPES.getValue(ChocoboWhistlesMod.id("chocobo")));
        assertEquals(0.32D, AttributeSupplier.forType(ModEntities.CHOCOBO.get()).getValue(Attributes.MOVEMENT_SPEED));
        assertTrue(Main.spawnPlacements.getRules().containsKey(ModEntities.CHOCOBO.get()));
        assertSame(ModBlocks.GYSAHL_PLANT.get(), Main.BLOCKS.getValue(ChocoboWhistlesMod.id("gysahl_plant")));
        assertNotNull(PayloadRegistrar.serverbound(ChocoboFlightInputPayload.TYPE));
        assertTrue(Main.renderers.getRenderers().containsKey(ModEntities.CHOCOBO.get()));
        assertTrue(Main.layerDefinitions.getLayers().containsKey(ChocoboWhistlesClient.CHOCOBO_MODEL_LAYER));
        // Goes to the dispatcher directly, so the command has no leading slash (Main.run strips it
        // from typed lines); 1 is the command's return value.
        assertEquals(1, Main.commands.execute("chocobo sounds", new CommandSourceStack()));
    }

    @Test
    void creativeTabsListWhistlesUnderToolsAndGreensSeedsAndFeathersUnderIngredients() {
        List<String> tabs = Host.run("tabs");
        // The regex wraps each colour word, so yellow becomes
        // chocobowhistles:yellow_chocobo_whistle and the comma separators stay.
        String colours = "yellow, white, black, red, blue, green, pink";
        // Exactly two tab lines are expected, each listing its items in insertion order.
        assertEquals(List.of(
                "minecraft:tools_and_utilities: " + colours.replaceAll("(\\w+)", "chocobowhistles:$1_chocobo_whistle"),
                "minecraft:ingredients: chocobowhistles:gysahl_green, chocobowhistles:gysahl_seed, "
                        + colours.replaceAll("(\\w+)", "chocobowhistles:$1_chocobo_feather")), tabs);
    }
}
