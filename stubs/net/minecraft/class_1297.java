// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final MinecraftServer server;

    public class_1297(MinecraftServer server) { this.server = server; }
    public UUID method_5667() { return uuid; }
    public MinecraftServer method_5682() { return server; }
    /**
     * Returns the server, where Minecraft returns a world.
     */
    public MinecraftServer method_37908() { return server; }
}
