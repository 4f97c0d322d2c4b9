// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String name;
    private ServerPackStatus packStatus = ServerPackStatus.PROMPT;

    public ServerData(String name, String ip, Type type) {
        // ip and type are dropped here; the game keeps both.
        this.name = name;
    }

    public ServerPackStatus getResourcePackStatus() {
        return packStatus;
    }

    public void setResourcePackStatus(ServerPackStatus packStatus) {
        this.packStatus = packStatus;
    }

    public enum Type {
        OTHER
    }

    public enum ServerPackStatus {
        ENABLED,
        DISABLED,
        PROMPT
    }
}
