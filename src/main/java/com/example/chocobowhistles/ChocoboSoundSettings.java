/*
 * Keeps two client sound toggles, music and kweh, in static fields backed by a properties file in
 * the loader's config directory. load reads the file into the fields, or writes one from the
 * current values when none exists. Each setter changes its field and at once rewrites the whole
 * file through save. Every public method synchronizes on the class, so toggle reads, writes and
 * file I/O never interleave. I/O errors are swallowed: a failed read resets both toggles to true,
 * and a failed write leaves the fields as they were set.
 */
package com.example.chocobowhistles;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.neoforged.fml.loading.FMLPaths;

public final class ChocoboSoundSettings {
    private static final String FILE_NAME = "chocobowhistles-client.properties";

    private static boolean musicEnabled = true;
    private static boolean kwehEnabled = true;

    private ChocoboSoundSettings() {
    }

    public static synchronized void load() {
        Path path = getPath();
        if (!Files.exists(path)) {
            // On first run this writes the current fields, both true unless a setter already ran,
            // so later loads find a file.
            save();
            return;
        }
        Properties properties = new Properties();
        try (InputStream input = Files.newInputStream(path)) {
            properties.load(input);
            // A missing key falls back to "true", but parseBoolean turns any other text except a
            // case-insensitive "true" into false, so a value like "yes" switches the toggle off.
            musicEnabled = Boolean.parseBoolean(properties.getProperty("music", "true"));
            kwehEnabled = Boolean.parseBoolean(properties.getProperty("kweh", "true"));
        } catch (IOException ignored) {
            musicEnabled = true;
            kwehEnabled = true;
        }
    }

    public static synchronized void save() {
        Path path = getPath();
        try {
            // Creates the config directory if needed; newOutputStream then replaces the file's old
            // contents.
            Files.createDirectories(path.getParent());
            Properties properties = new Properties();
            properties.setProperty("music", Boolean.toString(musicEnabled));
            properties.setProperty("kweh", Boolean.toString(kwehEnabled));
            try (OutputStream output = Files.newOutputStream(path)) {
                properties.store(output, "Chocobo Whistles client sound settings");
            }
        } catch (IOException ignored) {
        }
    }

    public static synchronized boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static synchronized void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        save();
    }

    public static synchronized boolean isKwehEnabled() {
        return kwehEnabled;
    }

    public static synchronized void setKwehEnabled(boolean enabled) {
        kwehEnabled = enabled;
        save();
    }

    private static Path getPath() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }
}
