// Stand-in for Minecraft's MinecraftServer: the integrated server, with one world; tasks run at once.
package net.minecraft.server;

import java.util.concurrent.Executor;

import net.minecraft.class_3218;

public class MinecraftServer implements Executor {
    public final class_3218 overworld = new class_3218();

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        overworld.tick();
    }
}
