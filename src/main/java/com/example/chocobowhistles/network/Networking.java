/*
 * Registers how the server receives flight-input payloads, under the mod's namespace and a
 * protocol version string.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Networking {
    private static final String PROTOCOL = "1";

    private Networking() {
    }

    public static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(ChocoboWhistlesMod.MOD_ID).versioned(PROTOCOL);
        registrar.playToServer(
            ChocoboFlightInputPayload.TYPE,
            ChocoboFlightInputPayload.STREAM_CODEC,
            (payload, context) -> context.enqueueWork(() -> {
                if (context.player() instanceof ServerPlayer serverPlayer) {
                    ChocoboWhistlesMod.handleFlightInput(serverPlayer, payload);
                }
            })
        );
    }
}
