// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Minecraft"));
    }

    @Override
    protected void init() {
        // Only singleplayer here, unlike the game's full menu.
        addRenderableWidget(Button.builder(Component.translatable("menu.singleplayer"), button -> { })
                .bounds(width / 2 - 100, height / 4 + 48, 200, 20).build());
    }
}
