/*
 * Builds the Mod Menu configuration screen with Cloth Config, with one toggle per drop flag plus
 * an integer field for the indirect-PvP window. Each time the screen opens, the factory reads
 * KeepStuffMod.CONFIG and shows its current values. Every entry gets a save consumer that writes
 * back into that same object, and the builder's saving runnable calls save on it. The boolEntry
 * helper derives translation keys from a field name, so label and tooltip keys follow one pattern.
 */
package com.example.keepstuffmod;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

public class KeepStuffModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            // Read once per screen build; all save consumers and the saving runnable act on this
            // instance, which is the same one the death handler reads.
            KeepStuffConfig config = KeepStuffMod.CONFIG;
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("keepstuffmod.config.title"))
                    .setSavingRunnable(config::save);
            ConfigEntryBuilder eb = builder.entryBuilder();

            ConfigCategory pvp = builder.getOrCreateCategory(class_2561.method_43471("keepstuffmod.config.category.pvp"));
            pvp.addEntry(boolEntry(eb, "pvpDrops", config.pvpDrops, true, v -> config.pvpDrops = v));
            pvp.addEntry(boolEntry(eb, "pvpIndirectDrops", config.pvpIndirectDrops, true, v -> config.pvpIndirectDrops = v));
            // Limited to 0 to 120 seconds, which is at most 2400 ticks in the window check; 5 is
            // only what the reset button restores.
            pvp.addEntry(eb.startIntField(class_2561.method_43471("keepstuffmod.config.pvpIndirectWindowSeconds"), config.pvpIndirectWindowSeconds)
                    .setDefaultValue(5)
                    .setMin(0)
                    .setMax(120)
                    .setTooltip(class_2561.method_43471("keepstuffmod.config.pvpIndirectWindowSeconds.tooltip"))
                    .setSaveConsumer(v -> config.pvpIndirectWindowSeconds = v)
                    .build());

            ConfigCategory env = builder.getOrCreateCategory(class_2561.method_43471("keepstuffmod.config.category.deathTypes"));
            // The defaults passed here only drive the reset button: falling stalactite and
            // suffocation default to dropping, and every later death type defaults to keeping.
            env.addEntry(boolEntry(eb, "fallingStalactiteDrops", config.fallingStalactiteDrops, true, v -> config.fallingStalactiteDrops = v));
            env.addEntry(boolEntry(eb, "suffocationDrops", config.suffocationDrops, true, v -> config.suffocationDrops = v));
            env.addEntry(boolEntry(eb, "voidDrops", config.voidDrops, false, v -> config.voidDrops = v));
            env.addEntry(boolEntry(eb, "fireDrops", config.fireDrops, false, v -> config.fireDrops = v));
            env.addEntry(boolEntry(eb, "drowningDrops", config.drowningDrops, false, v -> config.drowningDrops = v));
            env.addEntry(boolEntry(eb, "fallDamageDrops", config.fallDamageDrops, false, v -> config.fallDamageDrops = v));
            env.addEntry(boolEntry(eb, "starvationDrops", config.starvationDrops, false, v -> config.starvationDrops = v));
            env.addEntry(boolEntry(eb, "explosionDrops", config.explosionDrops, false, v -> config.explosionDrops = v));
            env.addEntry(boolEntry(eb, "mobDrops", config.mobDrops, false, v -> config.mobDrops = v));
            env.addEntry(boolEntry(eb, "otherDrops", config.otherDrops, false, v -> config.otherDrops = v));

            // Nothing is written into config until the user saves, when the save consumers run.
            return builder.build();
        };
    }

    /**
     * Builds a toggle whose label and tooltip keys come from the field name; for example,
     * "voidDrops" gives keepstuffmod.config.voidDrops and keepstuffmod.config.voidDrops.tooltip.
     * The current argument is the value shown, and def is only the reset value.
     */
    private static BooleanListEntry boolEntry(ConfigEntryBuilder eb, String key, boolean current, boolean def, Consumer<Boolean> setter) {
        return eb.startBooleanToggle(class_2561.method_43471("keepstuffmod.config." + key), current)
                .setDefaultValue(def)
                .setTooltip(class_2561.method_43471("keepstuffmod.config." + key + ".tooltip"))
                .setSaveConsumer(setter)
                .build();
    }
}
