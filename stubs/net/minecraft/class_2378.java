// Stand-in for Minecraft's Registry.
package net.minecraft;

public interface class_2378<T> {
    T get(class_2960 id);

    class_2960 getId(T value);

    void add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }
}
