// Replacement for Cloth Config, which no reachable registry serves.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import net.minecraft.network.chat.*;

public class ConfigEntryBuilder {
    /** The value is typed as its shown name. */
    public <T extends Enum<?>> FieldBuilder<T> startEnumSelector(Component name, Class<T> type, T value) {
        FieldBuilder<T> entry = new FieldBuilder<>(name, value, null);
        // Unmatched text throws here, marking the entry invalid; Cloth Config's enum selector only
        // cycles through the constants.
        entry.parser = text -> Arrays.stream(type.getEnumConstants()).filter(constant -> entry.shown(constant).equals(text))
                .findFirst().orElseThrow();
        return entry;
    }

    public FieldBuilder<Integer> startIntField(Component name, int value) {
        return new FieldBuilder<>(name, value, Integer::valueOf);
    }

    public FieldBuilder<String> startTextField(Component name, String value) {
        return new FieldBuilder<>(name, value, text -> text);
    }

    public FieldBuilder<Component> startTextDescription(Component text) {
        return new FieldBuilder<>(text, null, null);
    }
}
