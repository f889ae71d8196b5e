/*
 * Looping music bound to one ridden chocobo, played at the listener with no distance falloff.
 * ChocoboWhistlesClient creates an instance when the player rides and ends it through halt. The
 * instance also stops itself on any tick where the player is gone, the chocobo dies or is removed,
 * or music is off in the settings.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public final class RideMusicSoundInstance extends AbstractTickableSoundInstance {
    private final Minecraft client;
    private final ChocoboEntity chocobo;

    public RideMusicSoundInstance(Minecraft client, ChocoboEntity chocobo) {
        // Plays on the players sound category, so that volume slider controls it.
        super(ModSounds.MUSIQUE.get(), SoundSource.PLAYERS, RandomSource.create());
        this.client = client;
        this.chocobo = chocobo;
        this.looping = true;
        this.delay = 0;
        this.volume = 1.0F;
        this.pitch = 1.0F;
        // Positioned relative to the listener at the origin with no attenuation, so it stays at
        // full volume wherever the player moves.
        this.relative = true;
        this.attenuation = SoundInstance.Attenuation.NONE;
        this.x = 0.0D;
        this.y = 0.0D;
        this.z = 0.0D;
    }

    public ChocoboEntity getChocobo() {
        return chocobo;
    }

    /**
     * Makes the protected stop available to the client class, which calls it before removing the
     * instance from the sound manager.
     */
    public void halt() {
        stop();
    }

    @Override
    public boolean canPlaySound() {
        // Checked before playback starts, so a disabled music setting keeps the instance from
        // starting at all.
        return this.client.player != null && ChocoboSoundSettings.isMusicEnabled();
    }

    @Override
    public void tick() {
        if (this.client.player == null || this.client.player.isRemoved() || !ChocoboSoundSettings.isMusicEnabled()) {
            stop();
            return;
        }

        // Stops once the chocobo dies, is removed, or is no longer the player's vehicle.
        if (!this.chocobo.isAlive() || this.chocobo.isRemoved() || this.client.player.getVehicle() != this.chocobo) {
            stop();
        }
    }
}
