// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new Simple<>();

    /**
     * Missing ids and unregistered values give null here, unlike Minecraft's defaulted item
     * registry, which falls back to its default entry and id.
     */
    private static final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> entries = new LinkedHashMap<>();

        @Override
        public T get(class_2960 id) {
            return entries.get(id);
        }

        @Override
        public class_2960 getId(T value) {
            return entries.entrySet().stream().filter((entry) -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        @Override
        public void add(class_2960 id, T value) {
            entries.put(id, value);
        }
    }
}
