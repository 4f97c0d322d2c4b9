// Replacement for AutoConfig, which no reachable registry serves: holds a config, kept as JSON in
// <gameDir>/config/<name>.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import me.shedaniel.autoconfig.*;
import me.shedaniel.autoconfig.annotation.*;
import net.minecraft.client.*;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final T config;

    /** Reads the config from its file and writes it back: the defaults where there was none. */
    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        path = Minecraft.getInstance().gameDirectory.toPath().resolve("config/" + definition.name() + ".json");
        try {
            config = gson.fromJson(Files.exists(path) ? Files.readString(path) : "{}", configClass);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        save();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
