/*
 * Adds four stacked connect buttons beside the title screen's Singleplayer button, one per
 * configured profile, once the screen has set up its own widgets. It finds that button by
 * comparing each child's text with the translated Singleplayer label. If none matches, it falls
 * back to fixed offsets from the screen centre. Clicking a button starts a connection to its
 * address, using server data whose resource-pack status comes from the config.
 */
package ar1.connectbutton.client.mixin;

import ar1.connectbutton.config.AR1ConnectButtonConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(TitleScreen.class)
public class TitleScreenMixin extends Screen {

    @Unique
    private final AR1ConnectButtonConfig config = AutoConfig.getConfigHolder(AR1ConnectButtonConfig.class).getConfig();

    /**
     * Needed only because the mixin extends Screen; in the injected code, width, height and
     * children() belong to the TitleScreen instance.
     */
    protected TitleScreenMixin(Component title) {
        super(title);
    }

    /**
     * At TAIL the vanilla buttons are already in children(), which the search below relies on.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // Find Singleplayer button for positioning
        Button singleplayerButton = null;
        String singleplayerText = Component.translatable("menu.singleplayer").getString();
        for (GuiEventListener listener : children()) {
            // Both sides use the current language, so matching works in any locale, but a
            // relabelled button leaves the reference null and triggers the fallback.
            if (listener instanceof Button btn && singleplayerText.equals(btn.getMessage().getString())) {
                singleplayerButton = btn;
                break;
            }
        }

        int width = config.buttonWidth;
        int height = config.buttonHeight;
        int baseX, baseY;

        if (singleplayerButton == null) {
            // Fallback if the Singleplayer button could not be found
            int offsetX = switch (config.buttonAlignment) {
                // With a 480-wide screen and width 80, LEFT puts x at 240 - 230 = 10, RIGHT at 240
                // + 105 = 345.
                case LEFT -> -(width + 150);
                case RIGHT -> +105;
            };
            baseX = this.width / 2 + offsetX;
            baseY = this.height / 4 + 48;
        } else {
            // Leaves a 4-pixel gap: a Singleplayer button at x 140, width 200, gives 344 for
            // RIGHT, or 140 - 80 - 4 = 56 for LEFT with width 80.
            baseX = (config.buttonAlignment == AR1ConnectButtonConfig.Alignment.LEFT)
                    ? singleplayerButton.getX() - width - 4
                    : singleplayerButton.getX() + singleplayerButton.getWidth() + 4;
            // Centres on the Singleplayer row using integer division: a 20-high reference and
            // 10-high buttons give an offset of 5, and taller buttons give a negative offset.
            baseY = singleplayerButton.getY() + (singleplayerButton.getHeight() - height) / 2;
        }

        // Start the profile buttons one row (button height plus spacing) higher
        baseY -= (height + 4);

        // Parallel arrays indexed by i; the loop runs to addresses.length, so labels and
        // prefixKeys must be at least as long.
        String[] addresses = {
                config.address1,
                config.address2,
                config.address3,
                config.address4
        };

        String[] labels = {
                config.buttonLabel1,
                config.buttonLabel2,
                config.buttonLabel3,
                config.buttonLabel4
        };

        String[] prefixKeys = {
                "ar1connectbutton.button.prefix1",
                "ar1connectbutton.button.prefix2",
                "ar1connectbutton.button.prefix3",
                "ar1connectbutton.button.prefix4"
        };

        for (int i = 0; i < addresses.length; i++) {
            String address = addresses[i];
            // With height 20 and the shift above, the rows land at the reference y - 24, y, y + 24
            // and y + 48.
            int y = baseY + i * (height + 4);
            String prefix = Component.translatable(prefixKeys[i]).getString();
            String fullText = prefix + labels[i];

            // The lambda captures this iteration's address, so each button keeps the value read at
            // init, and config edits apply only after the next init.
            Button button = Button.builder(Component.literal(fullText), (b) -> {
                        ConnectScreen.startConnecting(
                                this,
                                minecraft,
                                ServerAddress.parseString(address),
                                createServerData(address),
                                false,
                                null
                        );
                    })
                    .bounds(baseX, y, width, height)
                    .tooltip(Tooltip.create(Component.literal("Connect to " + address)))
                    .build();

            this.addRenderableWidget(button);
        }
    }

    @Unique
    private ServerData createServerData(String address) {
        ServerData data = new ServerData("Custom Server", address, ServerData.Type.OTHER);
        switch (config.resourcePackPolicy) {
            // A policy constant not listed here leaves ServerData's starting pack status
            // unchanged.
            case ALLOW -> data.setResourcePackStatus(ServerData.ServerPackStatus.ENABLED);
            case DENY -> data.setResourcePackStatus(ServerData.ServerPackStatus.DISABLED);
            case PROMPT -> data.setResourcePackStatus(ServerData.ServerPackStatus.PROMPT);
        }
        return data;
    }
}
