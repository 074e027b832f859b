package com.example.keepstuffmod;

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
        Files.deleteIfExists(KeepStuffConfig.PATH);
        ModInitializer mod = entrypoint("main");
        mod.onInitialize();
        assertTrue(Files.exists(KeepStuffConfig.PATH));
    }

    @Test
    void deathFollowsItsCause() {
        class_1297 mob = new class_1297(server);
        assertFalse(diesKeeping(victim, new class_1282("player", killer)));
        assertFalse(diesKeeping(victim, new class_1282(class_8111.field_42358, mob)));
        assertTrue(diesKeeping(victim, new class_1282("mob", mob)));
    }

    @Test
    void recentHitFromAnotherPlayerForcesADrop() {
        hit(victim, killer);
        server.tick(100);
        assertFalse(diesKeeping(victim, fall));
        server.tick(1);
        assertTrue(diesKeeping(victim, fall));
        hit(victim, killer);
        disconnect(victim);
        assertTrue(diesKeeping(victim, fall));
    }

    @Test
    void screenSavesWithinRangeAndABrokenFileGivesTheDefaults() throws Exception {
        var screen = openConfigScreen();
        assertEquals(13, screen.entries.size());
        var window = screen.entries.get("keepstuffmod.config.pvpIndirectWindowSeconds");
        window.value = 121;
        assertFalse(screen.save());
        window.value = 120;
        assertTrue(screen.save());
        assertEquals(120, KeepStuffConfig.load().pvpIndirectWindowSeconds);
        Files.writeString(KeepStuffConfig.PATH, "{");
        assertEquals(5, KeepStuffConfig.load().pvpIndirectWindowSeconds);
        assertEquals("{", Files.readString(KeepStuffConfig.PATH));
    }
}
