// Stand-in for Fabric API's server living-entity events.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(all -> (e, s, b, d, k) -> all.forEach(l -> l.afterDamage(e, s, b, d, k)));
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(all -> (e, s, a) -> all.stream().allMatch(l -> l.allowDeath(e, s, a)));

    /**
     * Takes any entity here; Fabric API's callback takes a living entity.
     */
    public interface AfterDamage { void afterDamage(class_1297 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked); }

    public interface AllowDeath { boolean allowDeath(class_1297 entity, class_1282 source, float amount); }
}
