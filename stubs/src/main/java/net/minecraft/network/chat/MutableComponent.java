// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class MutableComponent implements Component {
    /** The loaded language: translation key to text, with `%s` for each argument. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final Supplier<String> text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        return text.get() + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }
}
