// Replacement for AutoConfig, which no reachable registry serves.
package me.shedaniel.autoconfig;

import java.util.*;
import java.util.function.*;
import me.shedaniel.autoconfig.annotation.*;
import me.shedaniel.autoconfig.serializer.*;

public class AutoConfig {
    private static final Map<Class<?>, GsonConfigSerializer<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializer) {
        // Registering a class twice replaces its holder here; AutoConfig throws instead.
        HOLDERS.put(configClass, serializer.apply(configClass.getAnnotation(Config.class), configClass));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> GsonConfigSerializer<T> getConfigHolder(Class<T> configClass) {
        return (GsonConfigSerializer<T>) HOLDERS.get(configClass);
    }
}
