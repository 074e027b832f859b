// Stand-in for Cloth Config's toggle entry.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Entry;
import net.minecraft.class_2561;

public class BooleanListEntry extends Entry<Boolean> {
    public BooleanListEntry(class_2561 label, boolean value) { super(label, value); }
}
