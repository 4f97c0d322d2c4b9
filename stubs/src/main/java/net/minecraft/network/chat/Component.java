// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(() -> String.format(MutableComponent.LANGUAGE.getOrDefault(key, key), args));
    }
}
