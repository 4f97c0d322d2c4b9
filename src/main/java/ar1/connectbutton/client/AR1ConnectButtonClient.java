/*
 * Client entry point that registers the config class with AutoConfig using Gson serialization; the
 * config screen and the title-screen buttons later fetch that holder, so this registration has to
 * happen first.
 */
package ar1.connectbutton.client;

import ar1.connectbutton.config.AR1ConnectButtonConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AR1ConnectButtonClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AutoConfig.register(AR1ConnectButtonConfig.class, GsonConfigSerializer::new);
    }
}
