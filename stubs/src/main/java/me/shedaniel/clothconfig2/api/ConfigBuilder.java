// Replacement for Cloth Config, which no reachable registry serves: builds the config screen.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class ConfigBuilder {
    private Screen parent;
    private Component title;
    private Runnable savingRunnable = () -> { };
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public Screen build() {
        List<FieldBuilder<?>> entries = categories.values().stream().flatMap(category -> category.entries.stream()).toList();
        // All categories share one flat list here; Cloth Config shows each category as a tab.
        return new Screen(title) {
            @Override
            protected void init() {
                // Cancel returns at once here; Cloth Config first asks for confirmation when
                // entries were edited.
                addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> minecraft.setScreen(parent))
                        .bounds(width / 2 - 154, height - 26, 150, 20).build());
                addRenderableWidget(Button.builder(Component.literal("Save & Quit"), button -> save())
                        .bounds(width / 2 + 4, height - 26, 150, 20).build());
                categories.values().forEach(category -> {
                    addRenderableWidget(category);
                    category.entries.forEach(this::addRenderableWidget);
                });
            }

            /** Saves only while no entry has an error: every save consumer, then the saving runnable. */
            private void save() {
                if (entries.stream().allMatch(entry -> entry.getError().isEmpty())) {
                    entries.forEach(FieldBuilder::save);
                    savingRunnable.run();
                    minecraft.setScreen(parent);
                }
            }
        };
    }
}
