// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;

public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    public List<? extends GuiEventListener> children() {
        return children;
    }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    @Override
    public String toString() {
        // Minecraft's Screen draws its widgets and has no such text form, but this stub prints the
        // title and then each child on its own line.
        return title.getString() + children.stream().map(child -> "\n" + child).collect(Collectors.joining());
    }
}
