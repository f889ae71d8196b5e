/*
 * Carries two client flight-control flags to the server as a custom payload, and type() returns
 * the single shared TYPE key that the registrar pairs with this codec.
 */
package com.example.chocobowhistles.network;

import com.example.chocobowhistles.ChocoboWhistlesMod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ChocoboFlightInputPayload(boolean flapPressed, boolean descendHeld) implements CustomPacketPayload {
    public static final Type<ChocoboFlightInputPayload> TYPE = new Type<>(ChocoboWhistlesMod.id("flight_input"));

    /**
     * Writes flapPressed and then descendHeld as one boolean each, and reads them back in that
     * same order into the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChocoboFlightInputPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL,
        ChocoboFlightInputPayload::flapPressed,
        ByteBufCodecs.BOOL,
        ChocoboFlightInputPayload::descendHeld,
        ChocoboFlightInputPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
