// Stand-in for Minecraft's GameRules.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
    public static final String field_19389 = "keepInventory";
    private final Map<String, class_4310> rules = new HashMap<>();

    /**
     * Unknown names create a false rule here, unlike Minecraft.
     */
    public class_4310 method_20746(String key) { return rules.computeIfAbsent(key, k -> new class_4310()); }

    public static class class_4310 {
        private boolean value;

        public boolean method_20753() { return value; }
        public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
    }
}
