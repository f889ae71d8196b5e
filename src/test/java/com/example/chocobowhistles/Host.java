package com.example.chocobowhistles;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.example.chocobowhistles.entity.ChocoboEntity;
import com.example.chocobowhistles.item.WhistleItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

/** Boots the mod once per JVM through the host's own start, and runs verbs on it. */
public final class Host {
    private Host() {
    }

    /**
     * Main.boot returns at once after the first boot, so calling this before each helper costs
     * nothing after that.
     */
    public static synchronized void boot() {
        try {
            Main.boot(ChocoboWhistlesMod.class.getName(), "--gameDir", Files.createTempDirectory("chocobowhistles").toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> run(String... lines) {
        boot();
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(Main.run(line));
        }
        return printed;
    }

    public static ServerPlayer player() {
        boot();
        return (ServerPlayer) Minecraft.getInstance().player;
    }

    /** Puts the idle player at x 64 0, facing south, and seats it on a fresh chocobo summoned through the mod. */
    public static ChocoboEntity summon(int x, WhistleItem.ChocoboVariant variant) {
        // This resets what earlier tests leave behind; 21 ticks outlast the 20 that a sent-away
        // chocobo takes to leave.
        run("sneak", "move 0 0", "sprint off", "look 0 0", "tick 21");
        player().snapTo(x + 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        ChocoboWhistlesMod.queueSummon(player(), 1, variant);
        // The queued summon seats the player within this tick; otherwise getVehicle gives null.
        run("tick");
        return (ChocoboEntity) player().getVehicle();
    }
}
