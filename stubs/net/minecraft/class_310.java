// Stand-in for Minecraft's MinecraftClient: a client playing on its integrated server, whose player joins on start.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server = new MinecraftServer();
    public final class_315 field_1690 = new class_315();
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724 = new class_746(field_1687);
    public final class_3244 connection;

    public class_310() {
        instance = this;
        class_3222 player = new class_3222(server.overworld);
        connection = new class_3244(server, player, field_1724);
        player.field_13987 = connection;
        server.overworld.method_8649(player);
    }

    public static class_310 method_1551() {
        return instance;
    }

    // One game tick: the client's, then the integrated server's.
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        server.tick();
    }
}
