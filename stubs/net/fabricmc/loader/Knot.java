// Stand-in for Fabric Loader. Run as the JVM's system class loader (-Djava.system.class.loader=net.fabricmc.loader.Knot),
// it loads the game, Fabric API and the mods itself, passing each class through the Mixin transformer, and on the
// first such class boots the mods that a fabric.mod.json on the class path names: their mixin configs first, then the
// main entrypoints, then the client ones. Everything else comes from the parent class loader.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Knot extends ClassLoader {
    private static final List<String> GAME_PACKAGES = List.of("net.minecraft.", "net.fabricmc.fabric.", "com.mrcrayfish.", "com.example.enchantedtraining.");
    private boolean booted;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (GAME_PACKAGES.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            if (!booted) {
                boot();
            }
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = MixinServiceKnot.transformer.transformClassBytes(name, name, MixinServiceKnot.readClass(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    private void boot() {
        booted = true;
        try {
            MixinBootstrap.init();
            // The stand-in game is a client with its integrated server.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    mod.getAsJsonArray("mixins").forEach((config) -> Mixins.addConfiguration(config.getAsString()));
                    mods.add(mod);
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            for (JsonObject mod : mods) {
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) create(entrypoint)).onInitialize();
                }
            }
            for (JsonObject mod : mods) {
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    ((ClientModInitializer) create(entrypoint)).onInitializeClient();
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not boot the mods", e);
        }
    }

    private Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString(), true, this).getConstructor().newInstance();
    }
}
