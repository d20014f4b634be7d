// Stand-in for Minecraft's ServerPlayNetworkHandler: the server's end of the in-memory connection to the client player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final MinecraftServer server;
    public final class_3222 player;
    private final class_746 client;

    public class_3244(MinecraftServer server, class_3222 player, class_746 client) {
        this.server = server;
        this.player = player;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public void method_14364(class_2596<?> packet) {
        ((class_2596<class_1297>) packet).method_11054(client);
    }

    // What the game's movement packets carry: the client player follows the server player.
    void syncMotion() {
        client.setPosition(player.getPos());
        client.setOnGround(player.method_24828());
        client.field_6012 = player.field_6012;
    }
}
