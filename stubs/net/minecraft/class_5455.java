// Stand-in for Minecraft's DynamicRegistryManager: an entry exists when its data file,
// data/<namespace>/<registry>/<path>.json, is on the class path, and is read once. Enchantments are the one registry read.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public interface class_5455 extends class_7225.class_7874 {
    class_5455 DATA = new class_5455() {
        private final Map<class_5321<?>, Optional<?>> entries = new ConcurrentHashMap<>();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) {
            // Ignores which registry is asked for and reads every key as an enchantment; Minecraft
            // returns the requested registry's entries.
            return (key) -> (Optional) entries.computeIfAbsent(key, (k) -> read((class_5321<class_1887>) k));
        }

        private Optional<class_6880.class_6883<class_1887>> read(class_5321<class_1887> key) {
            String path = "data/" + key.value.getNamespace() + "/" + key.registry.getPath() + "/" + key.value.getPath() + ".json";
            try (InputStream in = class_5455.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    return Optional.empty();
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                class_2561 description = class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString());
                // Only the description and anvil cost are kept.
                return Optional.of(new class_6880.class_6883<>(key, new class_1887(description, json.get("anvil_cost").getAsInt())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    };
}
