/*
 * Registers client-side commands under /chocobo sounds. A bare "sounds" reports both toggles, and
 * "music on|off" or "kweh on|off" changes one toggle through ChocoboSoundSettings, which saves to
 * disk at once, then echoes the new state. Each executor returns 1 as its success count.
 */
package com.example.chocobowhistles.client;

import com.example.chocobowhistles.ChocoboSoundSettings;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

public final class ChocoboSoundCommands {
    private ChocoboSoundCommands() {
    }

    /**
     * Registration goes through RegisterClientCommandsEvent, so the tree runs on the client and
     * changes only this client's settings file.
     */
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(
                Commands.literal("chocobo")
                        .then(Commands.literal("sounds")
                                .executes(ctx -> {
                                    // The message is built lazily by the supplier; false keeps it
                                    // from being broadcast to operators.
                                    ctx.getSource().sendSuccess(() -> Component.literal(
                                            "[Chocobo] music=" + onOff(ChocoboSoundSettings.isMusicEnabled())
                                                    + ", kweh=" + onOff(ChocoboSoundSettings.isKwehEnabled())
                                    ), false);
                                    return 1;
                                })
                                .then(Commands.literal("music")
                                        .then(Commands.literal("on")
                                                .executes(ctx -> setMusic(ctx.getSource(), true)))
                                        .then(Commands.literal("off")
                                                .executes(ctx -> setMusic(ctx.getSource(), false))))
                                .then(Commands.literal("kweh")
                                        .then(Commands.literal("on")
                                                .executes(ctx -> setKweh(ctx.getSource(), true)))
                                        .then(Commands.literal("off")
                                                .executes(ctx -> setKweh(ctx.getSource(), false)))))
        );
    }

    private static int setMusic(CommandSourceStack source, boolean enabled) {
        ChocoboSoundSettings.setMusicEnabled(enabled);
        source.sendSuccess(() -> Component.literal("[Chocobo] music " + onOff(enabled)), false);
        return 1;
    }

    private static int setKweh(CommandSourceStack source, boolean enabled) {
        ChocoboSoundSettings.setKwehEnabled(enabled);
        source.sendSuccess(() -> Component.literal("[Chocobo] kweh " + onOff(enabled)), false);
        return 1;
    }

    /**
     * Formats a toggle for chat: true gives "on" and false gives "off".
     */
    private static String onOff(boolean enabled) {
        return enabled ? "on" : "off";
    }
}
