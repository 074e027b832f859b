// Stand-in for Minecraft's DamageTypes.
package net.minecraft;

public final class class_8111 {
    /**
     * Plain strings here; Minecraft uses registry keys.
     */
    public static final String field_42331 = "explosion", field_42332 = "player_explosion",
            field_42335 = "in_fire", field_42337 = "on_fire", field_42338 = "lava", field_42339 = "hot_floor",
            field_42340 = "in_wall", field_42342 = "drown", field_42343 = "starve", field_42345 = "fall",
            field_42347 = "out_of_world", field_42358 = "falling_stalactite";
}
