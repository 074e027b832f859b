/*
 * Holds the mod's settings as public fields, kept as pretty-printed JSON in a file named after the
 * mod id in the config folder. load() returns the parsed file; a missing file yields the defaults
 * and writes them out, while an unreadable or malformed file yields the defaults and leaves the
 * file as it is.
 */
package com.example.keepstuffmod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

// Kept in Fabric's config folder for server owners to edit.
public class KeepStuffConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(KeepStuffMod.MOD_ID + ".json");

    /**
     * Gson builds the object through the no-arg constructor, so keys missing from the file keep
     * these defaults.
     */
    public boolean pvpDrops = true, pvpIndirectDrops = true;
    public int pvpIndirectWindowSeconds = 5;
    public boolean fallingStalactiteDrops = true, suffocationDrops = true;
    public boolean voidDrops, fireDrops, drowningDrops, fallDamageDrops, starvationDrops, explosionDrops, mobDrops, otherDrops;

    public static KeepStuffConfig load() {
        KeepStuffConfig config = new KeepStuffConfig();
        try (Reader reader = Files.newBufferedReader(PATH)) {
            // Gson returns null for an empty file; requireNonNull turns that into an exception, so
            // it is logged like any other bad file.
            return Objects.requireNonNull(GSON.fromJson(reader, KeepStuffConfig.class), "empty file");
        } catch (NoSuchFileException e) {
            config.save();
        } catch (IOException | RuntimeException e) {
            KeepStuffMod.LOGGER.error("[keepstuffmod] can't read {}, using the defaults", PATH, e);
        }
        return config;
    }

    public void save() {
        try {
            // Creates the config folder on first run so the write cannot fail for want of it.
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(this));
        } catch (IOException e) {
            KeepStuffMod.LOGGER.error("[keepstuffmod] can't save {}", PATH, e);
        }
    }
}
