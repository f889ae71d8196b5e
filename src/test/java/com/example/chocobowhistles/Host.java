package com.example.chocobowhistles;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

/** Boots the mod once per JVM through the host's own start, and runs verbs on it. */
public final class Host {
    private Host() {
    }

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
}
