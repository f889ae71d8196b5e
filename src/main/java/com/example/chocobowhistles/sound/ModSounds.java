/*
 * Declares the mod's sound events through a deferred register, so no SoundEvent exists until that
 * register runs and each one is reached through its holder.
 */
package com.example.chocobowhistles.sound;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {
    private ModSounds() {
    }

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, ChocoboWhistlesMod.MOD_ID);

    /**
     * Each of the three holders pairs a registry name with the matching id from
     * ChocoboWhistlesMod.id, and createVariableRangeEvent gives the sound a hearing range that
     * scales with its volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SIFFLET = SOUND_EVENTS.register(
        "sifflet",
        () -> SoundEvent.createVariableRangeEvent(ChocoboWhistlesMod.id("sifflet"))
    );

    public static final DeferredHolder<SoundEvent, SoundEvent> KWEH = SOUND_EVENTS.register(
        "kweh",
        () -> SoundEvent.createVariableRangeEvent(ChocoboWhistlesMod.id("kweh"))
    );

    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIQUE = SOUND_EVENTS.register(
        "musique",
        () -> SoundEvent.createVariableRangeEvent(ChocoboWhistlesMod.id("musique"))
    );
}
