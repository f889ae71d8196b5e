/*
 * Checks the client sound settings: the chocobo sounds command that shows and toggles ride music
 * and kweh, saving them to a properties file in the config folder and reading it again, ride music
 * starting and stopping with riding and with the setting, and the muting of kweh and music sounds.
 * Settings are shared across tests in the JVM, so each test that turns one off turns it back on.
 */
package com.example.chocobowhistles.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.Host;
import com.example.chocobowhistles.client.RideMusicSoundInstance;
import com.example.chocobowhistles.item.WhistleItem.ChocoboVariant;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class ChocoboSoundsTest {
    @Test
    void soundSettingsAnswerAreSavedAndReadAgainAtTheNextStart() throws Exception {
        assertEquals(List.of("[Chocobo] music=on, kweh=on", "[Chocobo] music off", "[Chocobo] kweh off",
                "Unknown or incomplete command", "[Chocobo] music=off, kweh=off"), Host.run("/chocobo sounds",
                "/chocobo sounds music off", "/chocobo sounds kweh off", "/chocobo sounds music loud", "/chocobo sounds"));
        Path file = FMLPaths.CONFIGDIR.get().resolve("chocobowhistles-client.properties");
        assertTrue(Files.readAllLines(file).containsAll(List.of("music=false", "kweh=false")));
        // Rewrites the file directly to check that load reads it rather than keeping the values in
        // memory.
        Files.writeString(file, "music=true\nkweh=false\n");
        ChocoboSoundSettings.load();
        assertTrue(ChocoboSoundSettings.isMusicEnabled() && !ChocoboSoundSettings.isKwehEnabled());
        Host.run("/chocobo sounds kweh on");
    }

    @Test
    void rideMusicPlaysOnceWhileRiddenWithMusicOn() {
        Host.summon(900, ChocoboVariant.YELLOW);
        // Ride music starts once within 3 ticks of mounting.
        assertEquals(List.of("sound chocobowhistles:musique"), Host.run("tick 3").stream().filter(line -> line.contains("musique")).toList());
        // Turning music off stops the playing track on the next tick; dismounting by sneaking
        // stops it too.
        assertEquals(List.of("[Chocobo] music off", "sound stopped chocobowhistles:musique"), Host.run("/chocobo sounds music off", "tick").subList(0, 2));
        assertTrue(Host.run("/chocobo sounds music on", "tick").contains("sound chocobowhistles:musique"));
        assertTrue(Host.run("sneak", "tick").contains("sound stopped chocobowhistles:musique"));
    }

    @Test
    void mutedKwehSilencesTheChocoboAndTheSoundManagerDropsMutedSounds() {
        ChocoboEntity chocobo = Host.summon(910, ChocoboVariant.YELLOW);
        assertFalse(Host.run("/chocobo sounds kweh off", "tick 2", "jump", "tick 300").contains("sound chocobowhistles:kweh"));
        // With kweh muted, the hurt and death sounds are null as well.
        assertNull(chocobo.getHurtSound(new DamageSource("fall")));
        assertNull(chocobo.getDeathSound());
        SoundInstance kweh = new AbstractSoundInstance(ModSounds.KWEH.get(), SoundSource.NEUTRAL, RandomSource.create()) { };
        // The sound event handler replaces a muted kweh with null, and passes it through unchanged
        // once kweh is back on.
        assertNull(NeoForge.EVENT_BUS.post(new PlaySoundEvent(kweh)).getSound());
        Host.run("/chocobo sounds kweh on", "/chocobo sounds music off");
        assertSame(kweh, NeoForge.EVENT_BUS.post(new PlaySoundEvent(kweh)).getSound());
        // With music off, the ride music instance is dropped the same way.
        assertNull(NeoForge.EVENT_BUS.post(new PlaySoundEvent(new RideMusicSoundInstance(Minecraft.getInstance(), chocobo))).getSound());
        Host.run("/chocobo sounds music on");
        assertTrue(Host.run("tick 300").contains("sound chocobowhistles:kweh"));
    }
}
