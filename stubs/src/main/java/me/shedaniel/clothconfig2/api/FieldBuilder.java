// Replacement for Cloth Config, which no reachable registry serves: an entry's builder and the entry in one.
package me.shedaniel.clothconfig2.api;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public class FieldBuilder<T> implements GuiEventListener {
    private final Component name;
    /** Reads typed text as a value, or throws; null for a text description. */
    Function<String, T> parser;
    private T value;
    private String invalidText;
    private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));
    private Function<T, Optional<Component>> errorSupplier = value -> Optional.empty();
    private Consumer<T> saveConsumer = value -> { };
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    FieldBuilder(Component name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    /** Cloth Config shows these on a reset button and on hover, which are not here. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setTooltip(Component... tooltip) {
        return this;
    }

    public FieldBuilder<T> setEnumNameProvider(Function<T, Component> nameProvider) {
        this.nameProvider = nameProvider;
        return this;
    }

    public FieldBuilder<T> setErrorSupplier(Function<T, Optional<Component>> errorSupplier) {
        this.errorSupplier = errorSupplier;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(int max) {
        this.max = max;
        return this;
    }

    /**
     * Returns the builder itself as the entry, whereas Cloth Config's build gives a separate list
     * entry object.
     */
    public FieldBuilder<T> build() {
        return this;
    }

    String shown(T value) {
        return nameProvider.apply(value).getString();
    }

    /** A text description takes no typing. */
    public void type(String text) {
        if (parser == null) {
            return;
        }
        try {
            value = parser.apply(text);
            invalidText = null;
        } catch (RuntimeException e) {
            invalidText = text;
        }
    }

    Optional<Component> getError() {
        if (invalidText != null) {
            return Optional.of(Component.literal("Not a valid value: " + invalidText));
        }
        if (value instanceof Integer number && (number < min || number > max)) {
            return Optional.of(Component.literal("Must be from " + min + " to " + max));
        }
        return errorSupplier.apply(value);
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return parser == null ? name.getString() : name.getString() + ": " + (invalidText != null ? invalidText : shown(value))
                + getError().map(error -> "\n  ! " + error.getString()).orElse("");
    }
}
