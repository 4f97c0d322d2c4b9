// Replacement for Cloth Config, which no reachable registry serves: a heading over its entries.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public class ConfigCategory implements GuiEventListener {
    private final Component name;
    final List<FieldBuilder<?>> entries = new ArrayList<>();

    ConfigCategory(Component name) {
        this.name = name;
    }

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }

    @Override
    public String toString() {
        return "== " + name.getString() + " ==";
    }
}
