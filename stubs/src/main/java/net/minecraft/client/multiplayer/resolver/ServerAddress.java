// Stand-in for Minecraft.
package net.minecraft.client.multiplayer.resolver;

import com.google.common.net.*;

public class ServerAddress {
    private final HostAndPort hostAndPort;

    private ServerAddress(HostAndPort hostAndPort) {
        this.hostAndPort = hostAndPort;
    }

    public static ServerAddress parseString(String address) {
        // Malformed text throws here; the game returns an invalid address.
        return new ServerAddress(HostAndPort.fromString(address).withDefaultPort(25565));
    }

    public String getHost() {
        return hostAndPort.getHost();
    }

    public int getPort() {
        return hostAndPort.getPort();
    }
}
