/*
 * Holds the settings for four connect buttons as public fields that AutoConfig's @Config stores
 * under the name "ar1-connect-button", with each initializer serving as the default.
 */
package ar1.connectbutton.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "ar1-connect-button")
public class AR1ConnectButtonConfig implements ConfigData {
    /**
     * Each addressN is paired by its number with buttonLabelN.
     */
    public String address1 = "localhost 1";
    public String address2 = "localhost 2";
    public String address3 = "localhost 3";
    public String address4 = "localhost 4";
    public String buttonLabel1 = "Profile 1";
    public String buttonLabel2 = "Profile 2";
    public String buttonLabel3 = "Profile 3";
    public String buttonLabel4 = "Profile 4";
    public Alignment buttonAlignment = Alignment.RIGHT;
    /**
     * Width and height are plain ints with no range check here.
     */
    public int buttonWidth = 80;
    public int buttonHeight = 20;
    public ResourcePackOption resourcePackPolicy = ResourcePackOption.PROMPT;

    public enum Alignment {
        LEFT,
        RIGHT;
    }

    public enum ResourcePackOption {
        ALLOW,
        DENY,
        PROMPT;
    }
}
