// Stand-in for Minecraft: shows where it would connect, and how; no network.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.multiplayer.resolver.*;
import net.minecraft.network.chat.*;

public class ConnectScreen {
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data,
                                       boolean quickPlay, TransferState transferState) {
        // Ignores parent, quickPlay and transferState, which the game uses while connecting.
        minecraft.setScreen(new Screen(Component.literal("Connecting to " + address.getHost() + ":" + address.getPort()
                + " (" + data.name + ", resource packs " + data.getResourcePackStatus() + ")")) { });
    }
}
