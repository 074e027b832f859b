/*
 * Drives the mod through GameHost's event helpers on the shared server: the death outcome per
 * damage cause, the window in which a recent hit by another player forces a drop, and config
 * loading plus the Mod Menu screen's save. Each test instance resets KeepStuffMod.CONFIG to fresh
 * defaults, while the one-time setup deletes the config file and initializes the mod so its
 * listeners are registered.
 */
package com.example.keepstuffmod;

import static com.example.keepstuffmod.KeepStuffConfig.PATH;
import static host.GameHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class KeepStuffModTest {

    final class_3222 victim = new class_3222(server, "Victim"), killer = new class_3222(server, "Killer");
    final class_1282 fall = new class_1282(class_8111.field_42345, null);
    { KeepStuffMod.CONFIG = new KeepStuffConfig(); }

    @BeforeAll
    static void startCreatesTheConfigFile() throws Exception {
        Files.deleteIfExists(PATH);
        ((ModInitializer) entrypoint("main")).onInitialize();
        assertTrue(Files.exists(PATH));
    }

    @Test
    void deathFollowsItsCause() {
        class_1297 mob = new class_1297(server);
        // With the defaults, player kills and falling stalactites drop items, while mob kills
        // (mobDrops false) keep them.
        assertFalse(diesKeeping(victim, new class_1282("player", killer)));
        assertFalse(diesKeeping(victim, new class_1282(class_8111.field_42358, mob)));
        assertTrue(diesKeeping(victim, new class_1282("mob", mob)));
    }

    @Test
    void recentHitFromAnotherPlayerForcesADrop() {
        hit(victim, killer);
        // 100 ticks is the 5-second default window at Minecraft's 20 ticks per second, so the fall
        // still drops; one tick later it keeps.
        server.tick(100);
        assertFalse(diesKeeping(victim, fall));
        server.tick(1);
        assertTrue(diesKeeping(victim, fall));
        hit(victim, killer);
        // The test expects a disconnect to forget the recent hit, so the next fall keeps.
        disconnect(victim);
        assertTrue(diesKeeping(victim, fall));
    }

    @Test
    void brokenFileGivesTheDefaultsAndScreenSavesWithinRange() throws Exception {
        Files.writeString(PATH, "{");
        assertEquals(5, KeepStuffConfig.load().pvpIndirectWindowSeconds);
        // The malformed file is left untouched rather than overwritten with defaults.
        assertEquals("{", Files.readString(PATH));

        var screen = openConfigScreen();
        String lang = new String(getClass().getResourceAsStream("/assets/keepstuffmod/lang/en_us.json").readAllBytes());
        // Each label key must appear as a whole JSON string and also with .tooltip in the English
        // language file.
        screen.entries.keySet().forEach(key -> assertTrue(lang.contains(key + '"') && lang.contains(key + ".tooltip")));
        // One entry per config field: 13 fields.
        assertEquals(13, screen.entries.size());
        var window = screen.entries.get("keepstuffmod.config.pvpIndirectWindowSeconds");
        window.value = 121;
        // 121 is above the field's maximum, so save refuses before any value or file is written;
        // 120 passes.
        assertFalse(screen.save());
        window.value = 120;
        assertTrue(screen.save());
        assertEquals(120, KeepStuffConfig.load().pvpIndirectWindowSeconds);
    }
}
