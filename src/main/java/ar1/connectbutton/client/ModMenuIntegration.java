/*
 * Gives Mod Menu a factory that builds this mod's Cloth Config screen, with Mod Menu's current
 * screen as its parent.
 */
package ar1.connectbutton.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CustomConfigScreenFactory::createConfigScreen;
    }
}
