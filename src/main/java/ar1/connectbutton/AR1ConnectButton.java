/*
 * Common-side entry point that creates the mod's SLF4J logger under the mod id and logs one
 * message when it initialises.
 */
package ar1.connectbutton;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AR1ConnectButton implements ModInitializer {
    public static final String MOD_ID = "ar1-connect-button";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("AR1 Connect Button initialized!");
    }
}
