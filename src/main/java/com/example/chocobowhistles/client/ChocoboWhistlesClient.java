/*
 * Client-side setup for the chocobo mod. It registers the chocobo model layer and renderer on the
 * mod bus, and adds client commands, a sound filter and a per-tick handler on the game bus. The
 * sound filter cancels kweh and musique sounds when the saved settings turn them off. Each client
 * tick first keeps at most one looping ride-music instance bound to the chocobo being ridden. It
 * then turns a fresh jump press, from the keyboard or an optional controller binding, into a flap
 * that is applied locally and sent to the server.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;
import com.example.chocobowhistles.ChocoboWhistlesMod;
import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.entity.ModEntities;
import com.example.chocobowhistles.network.ChocoboFlightInputPayload;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;

public final class ChocoboWhistlesClient {
    /**
     * The body layer is registered under this key in onRegisterLayerDefinitions, so any code that
     * bakes the chocobo model must use the same key.
     */
    public static final ModelLayerLocation CHOCOBO_MODEL_LAYER = new ModelLayerLocation(ChocoboWhistlesMod.id("chocobo"), "main");

    /**
     * The one ride-music instance handed to the sound manager, or null; tickRideMusic creates it
     * and stopRideMusic clears it.
     */
    private static RideMusicSoundInstance rideMusic;
    /**
     * Jump state from the previous tick, used to detect a new press. It is reset whenever the
     * player isn't riding, so a jump held while mounting still counts as one flap.
     */
    private static boolean previousJumpPressed;
    /**
     * Null means not yet checked; once it is false after a failed lookup, no further lookups are
     * tried.
     */
    private static Boolean controllableLoaded;
    private static Field controllableJumpField;
    private static Method controllableIsButtonDownMethod;

    private ChocoboWhistlesClient() {}

    /**
     * Settings are loaded before any listener is registered, so the sound and tick handlers read
     * saved values from their first call.
     */
    public static void init(IEventBus modBus) {
        ChocoboSoundSettings.load();
        modBus.addListener(ChocoboWhistlesClient::onRegisterLayerDefinitions);
        modBus.addListener(ChocoboWhistlesClient::onRegisterRenderers);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onRegisterClientCommands);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onPlaySound);
        NeoForge.EVENT_BUS.addListener(ChocoboWhistlesClient::onClientTick);
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CHOCOBO_MODEL_LAYER, ChocoboModel::createBodyLayer);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CHOCOBO.get(), ChocoboRenderer::new);
    }

    private static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        ChocoboSoundCommands.register(event);
    }

    /**
     * A null sound is left alone. Setting the sound to null cancels playback, and returning after
     * the first cancel skips the second match.
     */
    private static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        if (sound == null) {
            return;
        }
        if (!ChocoboSoundSettings.isKwehEnabled() && matchesSoundId(sound, "kweh")) {
            event.setSound(null);
            return;
        }
        if (!ChocoboSoundSettings.isMusicEnabled() && matchesSoundId(sound, "musique")) {
            event.setSound(null);
        }
    }

    // Tries several accessor names reflectively so the check works across mappings, then falls back to toString().
    private static boolean matchesSoundId(SoundInstance sound, String path) {
        // For the path kweh this is MOD_ID followed by ":kweh", and each probe below compares it
        // with the string form of the id it finds; a missing method or field just moves on to the
        // next probe.
        String expected = ChocoboWhistlesMod.MOD_ID + ":" + path;
        try {
            Object id = sound.getClass().getMethod("getLocation").invoke(sound);
            if (id != null && expected.equals(String.valueOf(id))) {
                return true;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            Object id = sound.getClass().getMethod("getIdentifier").invoke(sound);
            if (id != null && expected.equals(String.valueOf(id))) {
                return true;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, not
            // inherited ones.
            Field field = sound.getClass().getDeclaredField("location");
            field.setAccessible(true);
            Object id = field.get(sound);
            if (id != null && expected.equals(String.valueOf(id))) {
                return true;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        // Last resort: any description that contains the expected id as a substring counts as a
        // match.
        return String.valueOf(sound).contains(expected);
    }

    /**
     * Music runs before flight input on each tick; the two steps share no state.
     */
    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        tickRideMusic(minecraft);
        tickFlightControls(minecraft);
    }

    private static void tickRideMusic(Minecraft minecraft) {
        // With no player or no sound manager, any leftover instance is stopped and cleared.
        if (minecraft.player == null || minecraft.getSoundManager() == null) {
            stopRideMusic(minecraft);
            return;
        }

        // Only a chocobo vehicle that is alive and not removed counts; anything else is treated as
        // not riding.
        ChocoboEntity chocobo = minecraft.player.getVehicle() instanceof ChocoboEntity entity
                && entity.isAlive()
                && !entity.isRemoved()
                ? entity
                : null;

        if (!ChocoboSoundSettings.isMusicEnabled() || chocobo == null) {
            stopRideMusic(minecraft);
            return;
        }

        // Moving straight to another chocobo replaces the instance, because each instance is bound
        // to a single entity.
        if (rideMusic != null && rideMusic.getChocobo() != chocobo) {
            stopRideMusic(minecraft);
        }

        // Started once per ride; later ticks leave the playing instance alone.
        if (rideMusic == null) {
            rideMusic = new RideMusicSoundInstance(minecraft, chocobo);
            minecraft.getSoundManager().play(rideMusic);
        }
    }

    private static void stopRideMusic(Minecraft minecraft) {
        if (rideMusic == null) {
            return;
        }
        // halt marks the instance stopped even when the manager is unavailable. The reference is
        // dropped in either case, so the next ride starts a new instance.
        rideMusic.halt();
        if (minecraft != null && minecraft.getSoundManager() != null) {
            minecraft.getSoundManager().stop(rideMusic);
        }
        rideMusic = null;
    }

    private static void tickFlightControls(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.options == null) {
            previousJumpPressed = false;
            return;
        }

        if (!(minecraft.player.getVehicle() instanceof ChocoboEntity chocobo)) {
            previousJumpPressed = false;
            return;
        }

        KeyMapping jumpKey = minecraft.options.keyJump;
        // Either source counts; the controller check returns false when its classes are absent.
        boolean jumpPressed = jumpKey.isDown() || isControllableJumpPressed();
        // Rising edge only: holding jump for 10 ticks gives one flap on the first tick, then false
        // until the key is released and pressed again.
        boolean flapPressed = jumpPressed && !previousJumpPressed;

        // Applied locally on every riding tick, with false when there is no new press. Only real
        // flaps go to the server, so the packet always carries true, false.
        chocobo.applyFlightInput(flapPressed, false);
        if (flapPressed) {
            ClientPacketDistributor.sendToServer(new ChocoboFlightInputPayload(true, false));
        }

        previousJumpPressed = jumpPressed;
    }

    // Optional Controllable integration, looked up reflectively once so the mod works without it.
    private static boolean isControllableJumpPressed() {
        if (controllableLoaded == null) {
            // Set to false before the lookup, so a missing class or member leaves it false and the
            // lookup is never retried.
            controllableLoaded = false;
            try {
                Class<?> buttonBindingsClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBindings");
                Class<?> buttonBindingClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBinding");
                controllableJumpField = buttonBindingsClass.getField("JUMP");
                controllableIsButtonDownMethod = buttonBindingClass.getMethod("isButtonDown");
                controllableLoaded = true;
            } catch (ReflectiveOperationException ignored) {
            }
        }

        if (!Boolean.TRUE.equals(controllableLoaded) || controllableJumpField == null || controllableIsButtonDownMethod == null) {
            return false;
        }

        try {
            // JUMP is a static field, hence the null receiver; a null binding or a result other
            // than true counts as not pressed.
            Object jumpBinding = controllableJumpField.get(null);
            return jumpBinding != null && Boolean.TRUE.equals(controllableIsButtonDownMethod.invoke(jumpBinding));
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
