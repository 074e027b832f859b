// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /**
     * Minecraft's constructor also takes a world and a GameProfile.
     */
    public class_3222(MinecraftServer server, String name) { super(server, name); }
}
