/*
 * Decides, for each player death, whether that player's items drop, and writes the answer into the
 * world's keepInventory game rule just before the death goes through. An AFTER_DAMAGE listener
 * stamps the victim's UUID with the method_30002 world's current tick whenever another class_1657
 * is the attacker, and a DISCONNECT listener removes that stamp. The ALLOW_DEATH listener asks
 * shouldDropInventory. That method checks direct player kills first, then the recent-hit window
 * through wasRecentlyHitByPlayer, then damage types, all against flags in the shared CONFIG loaded
 * at startup.
 */
package com.example.keepstuffmod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeepStuffMod implements ModInitializer {

    public static final String MOD_ID = "keepstuffmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Mutable and shared with the config screen, which writes straight into this object, so the
     * handlers see edits on the next event.
     */
    public static KeepStuffConfig CONFIG;

    // Overworld tick of the last hit each player took from another player
    private static final Map<UUID, Long> lastPlayerHitTick = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {
        // Loaded first so CONFIG is set before any registered handler can fire and dereference it.
        CONFIG = KeepStuffConfig.load();

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, damageSource, baseDamageTaken, damageTaken, blocked) -> {
            if (entity instanceof class_3222 victim) {
                // Self-inflicted hits, where the attacker is the victim, are not recorded, so they
                // never open the indirect-PvP window.
                if (damageSource.method_5529() instanceof class_1657 attacker && attacker != victim) {
                    var server = victim.method_5682();
                    if (server != null) {
                        lastPlayerHitTick.put(victim.method_5667(), server.method_30002().method_8510());
                    }
                }
            }
        });

        // This is the only place stamps are removed; deaths do not clear them, so a stamp stays
        // until it is overwritten or the player leaves.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                lastPlayerHitTick.remove(handler.method_32311().method_5667())
        );

        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            if (entity instanceof class_3222 player) {
                boolean dropInventory = shouldDropInventory(damageSource, player);
                // The rule is world-wide, so each death overwrites it with the inverse of the drop
                // decision; for example, dropInventory true sets keepInventory false.
                class_1928.class_4310 rule = player.method_37908().method_8450().method_20746(class_1928.field_19389);
                rule.method_20758(!dropInventory, player.method_5682());
                LOGGER.info("[keepstuffmod] {} умер от '{}' -> keepInventory = {}",
                        player.method_7334().getName(),
                        damageSource.method_5525(),
                        !dropInventory);
            }
            // Returning true never cancels the death; the listener only adjusts the rule before
            // the death proceeds.
            return true;
        });
    }

    /**
     * Order decides precedence: a direct kill by another player returns pvpDrops even when it is
     * false, and a recent hit with pvpIndirectDrops on forces a drop before any damage type is
     * checked.
     */
    private static boolean shouldDropInventory(class_1282 damageSource, class_3222 victim) {
        if (damageSource.method_5529() instanceof class_1657 attacker && attacker != victim) {
            return CONFIG.pvpDrops;
        }
        if (CONFIG.pvpIndirectDrops && wasRecentlyHitByPlayer(victim)) {
            return true;
        }
        if (damageSource.method_49708(class_8111.field_42358)) return CONFIG.fallingStalactiteDrops;
        if (damageSource.method_49708(class_8111.field_42340)) return CONFIG.suffocationDrops;
        if (damageSource.method_49708(class_8111.field_42347)) return CONFIG.voidDrops;
        // fire and lava damage types
        if (damageSource.method_49708(class_8111.field_42335)) return CONFIG.fireDrops;
        if (damageSource.method_49708(class_8111.field_42337)) return CONFIG.fireDrops;
        if (damageSource.method_49708(class_8111.field_42338)) return CONFIG.fireDrops;
        if (damageSource.method_49708(class_8111.field_42339)) return CONFIG.fireDrops;
        if (damageSource.method_49708(class_8111.field_42342)) return CONFIG.drowningDrops;
        if (damageSource.method_49708(class_8111.field_42345)) return CONFIG.fallDamageDrops;
        if (damageSource.method_49708(class_8111.field_42343)) return CONFIG.starvationDrops;
        if (damageSource.method_49708(class_8111.field_42331)) return CONFIG.explosionDrops;
        if (damageSource.method_49708(class_8111.field_42332)) return CONFIG.explosionDrops;
        // Reached only when no listed type matched; any remaining source with a non-null
        // method_5529 falls under mobDrops, and everything else falls under otherDrops.
        if (damageSource.method_5529() != null) return CONFIG.mobDrops;
        return CONFIG.otherDrops;
    }

    /**
     * Compares the stored tick with the current tick of the same world. For example, a 5 s window
     * gives 100 ticks: a hit at tick 1000 and a death at 1100 give 100, which is inside; a death
     * at 1101 is outside.
     */
    private static boolean wasRecentlyHitByPlayer(class_3222 victim) {
        Long hitTick = lastPlayerHitTick.get(victim.method_5667());
        if (hitTick == null) return false;
        var server = victim.method_5682();
        if (server == null) return false;
        long currentTick = server.method_30002().method_8510();
        // 20 ticks per second
        long windowTicks = CONFIG.pvpIndirectWindowSeconds * 20L;
        // The boundary is inclusive, so a window of 0 counts only a death in the same tick as the
        // hit.
        return (currentTick - hitTick) <= windowTicks;
    }
}
