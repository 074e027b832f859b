// Stand-in for Cloth Config's entry builder and the entries it builds.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public BooleanListEntry startBooleanToggle(class_2561 label, boolean value) { return new BooleanListEntry(label, value); }
    public Entry<Integer> startIntField(class_2561 label, int value) { return new Entry<>(label, value); }

    public static class Entry<T> {
        public final class_2561 label;
        public Object value;
        private T defaultValue;
        private Integer min, max;
        private Consumer<T> saveConsumer;

        public Entry(class_2561 label, T value) {
            this.label = label;
            this.value = value;
        }

        public Entry<T> setDefaultValue(T value) { defaultValue = value; return this; }
        public Entry<T> setTooltip(class_2561 tooltip) { return this; }
        public Entry<T> setSaveConsumer(Consumer<T> consumer) { saveConsumer = consumer; return this; }
        public Entry<T> setMin(int value) { min = value; return this; }
        public Entry<T> setMax(int value) { max = value; return this; }
        /**
         * Here build() returns the builder itself, while Cloth Config builds a separate list
         * entry.
         */
        public <E> E build() { return (E) this; }
        public void reset() { value = defaultValue; }
        public boolean isValid() { return min == null || (int) value >= min && (int) value <= max; }
        public void save() { saveConsumer.accept((T) value); }
    }
}
