// Stand-in for Minecraft's server, folded with its one world.
package net.minecraft.server;

import net.minecraft.class_1928;

public class MinecraftServer {
    private final class_1928 gameRules = new class_1928();
    private long time;

    public void tick(int ticks) { time += ticks; }
    public MinecraftServer method_30002() { return this; }
    public long method_8510() { return time; }
    public class_1928 method_8450() { return gameRules; }
}
