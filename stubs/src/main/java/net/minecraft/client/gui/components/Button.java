// Stand-in for Minecraft: a button that is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public class Button implements GuiEventListener {
    private final Component message;
    private final OnPress onPress;
    /**
     * Unset bounds stay 0 here; the game's button builder defaults to 150 by 20.
     */
    private int x, y, width, height;
    private Tooltip tooltip;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button tooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public Button build() {
        return this;
    }

    public Component getMessage() {
        return message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "[" + message.getString() + "] x=" + x + " y=" + y + " w=" + width + " h=" + height
                + (tooltip == null ? "" : " tooltip: " + tooltip.message.getString());
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
