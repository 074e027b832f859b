// Stand-in for Minecraft's PlayerEntity, folded with its authlib GameProfile.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1657 extends class_1297 {
    private final String name;

    public class_1657(MinecraftServer server, String name) {
        super(server);
        this.name = name;
    }

    public class_1657 method_7334() { return this; }
    public String getName() { return name; }
}
