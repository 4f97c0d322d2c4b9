// Stand-in for Minecraft. run() is the host's part of the start (see Main): Fabric Loader's entrypoints and
// language files, the title screen, then the commands typed one a line, the screen printed after each.
package net.minecraft.client;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import net.fabricmc.api.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public Screen screen;

    private Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Every screen gets a fixed 427 by 240 GUI size here, where the game uses the scaled
        // window size; a null screen throws here, where the game falls back to the title screen
        // when no world is loaded.
        screen.init(this, 427, 240);
    }

    @SuppressWarnings("unchecked")
    public static void run(File gameDirectory, List<JsonObject> mods, InputStream input, PrintStream out) throws Exception {
        Minecraft minecraft = instance = new Minecraft(gameDirectory);
        Map<String, ModMenuApi> modMenu = new HashMap<>();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        mods.forEach(mod -> namespaces.add(mod.get("id").getAsString()));
        for (String namespace : namespaces) {
            // A mod without an en_us.json stops the start here; the game only lacks that mod's
            // translations.
            try (Reader reader = new InputStreamReader(Minecraft.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"),
                    StandardCharsets.UTF_8)) {
                MutableComponent.LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
            }
        }
        for (String type : new String[] {"main", "client", "modmenu"}) {
            for (JsonObject mod : mods) {
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(type)) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    switch (type) {
                        case "main" -> ((ModInitializer) entrypoint).onInitialize();
                        case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                        default -> modMenu.put(mod.get("id").getAsString(), (ModMenuApi) entrypoint);
                    }
                }
            }
        }
        minecraft.setScreen(new TitleScreen());
        out.println(minecraft.screen);
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            String argument = line.substring(line.indexOf(' ') + 1);
            String[] nameValue = argument.split("=", 2);
            switch (line.split(" ")[0]) {
                case "click" -> ((Button) minecraft.widget("[" + argument + "]")).onPress();
                case "config" -> minecraft.setScreen(modMenu.get(argument).getModConfigScreenFactory().create(minecraft.screen));
                case "set" -> ((FieldBuilder<?>) minecraft.widget(nameValue[0] + ": ")).type(nameValue[1]);
            }
            out.println(minecraft.screen);
        }
    }

    /** The widget of the current screen that is shown starting with this text. */
    private Object widget(String shown) {
        return screen.children().stream().filter(widget -> widget.toString().startsWith(shown)).findFirst().orElseThrow();
    }
}
