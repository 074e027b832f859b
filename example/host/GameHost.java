// Plays the game: loads the mod from fabric.mod.json, fires its events, opens its Mod Menu screen.
package host;

import com.example.keepstuffmod.KeepStuffConfig;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.nio.file.*;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Each JUnit test instance gets its own Entry objects from openConfigScreen, but every instance
 * shares this one server and its game rules.
 */
public class GameHost {
    /**
     * Every helper and player uses this one server; diesKeeping reads the keepInventory rule from
     * its game rules.
     */
    public static final MinecraftServer server = new MinecraftServer();

    /**
     * Reads fabric.mod.json from the classpath on each call and returns a new instance, built with
     * the no-arg constructor, of the first class listed under entrypoints.<key>; the cast is
     * unchecked, so a wrong type fails only where the caller uses the result.
     */
    public static <T> T entrypoint(String key) throws Exception {
        var json = JsonParser.parseReader(new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        return (T) Class.forName(json.getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString()).getConstructor().newInstance();
    }

    public static void hit(class_3222 player, class_1297 attacker) {
        // Fires the after-damage event as a 4-point, unblocked hit whose source has type player
        // and the given attacker.
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(player, new class_1282("player", attacker), 4, 4, false);
    }

    public static boolean diesKeeping(class_3222 player, class_1282 source) {
        // The listeners' yes-or-no answer is discarded; the result is only the keepInventory rule
        // as they leave it.
        ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, source, 20);
        boolean kept = server.method_8450().method_20746(class_1928.field_19389).method_20753();
        System.out.println("keepInventory: " + kept);
        return kept;
    }

    public static void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
    }

    public static ConfigBuilder openConfigScreen() throws Exception {
        // The factory gets a null parent screen; the cast holds because build() hands back the
        // builder itself.
        return (ConfigBuilder) GameHost.<ModMenuApi>entrypoint("modmenu").getModConfigScreenFactory().create(null);
    }

    public static void main(String[] args) throws Exception {
        // Initialization must come first so the mod's listeners are registered before any event
        // fires.
        GameHost.<ModInitializer>entrypoint("main").onInitialize();
        class_3222 steve = new class_3222(server, "Steve"), alex = new class_3222(server, "Alex");
        hit(steve, alex);
        server.tick(40);
        diesKeeping(steve, new class_1282(class_8111.field_42345, null));
        diesKeeping(steve, new class_1282("player", alex));
        diesKeeping(steve, new class_1282("mob", new class_1297(server)));
        disconnect(steve);

        ConfigBuilder screen = openConfigScreen();
        // Entries are keyed by their label's translation key; an unknown key gives null and a
        // NullPointerException here.
        screen.entries.get("keepstuffmod.config.mobDrops").value = true;
        screen.entries.get("keepstuffmod.config.pvpIndirectWindowSeconds").value = 30;
        screen.save();
        System.out.println(Files.readString(KeepStuffConfig.PATH));
    }
}
