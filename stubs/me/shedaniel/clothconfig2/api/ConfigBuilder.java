// Stand-in for Cloth Config's builder, which is also the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;
import net.minecraft.class_2561;

public class ConfigBuilder {
    public final Map<String, Entry<?>> entries = new LinkedHashMap<>();
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(Object parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { return this; }
    public ConfigBuilder setSavingRunnable(Runnable runnable) { savingRunnable = runnable; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    /**
     * Cloth Config's build() returns a Screen; this stub returns the builder itself.
     */
    public ConfigBuilder build() { return this; }
    public ConfigCategory getOrCreateCategory(class_2561 name) { return entry -> entries.put(entry.label.key(), entry); }

    public boolean save() {
        if (!entries.values().stream().allMatch(Entry::isValid)) return false;
        entries.values().forEach(Entry::save);
        savingRunnable.run();
        return true;
    }
}
