/*
 * Builds enchanted test stacks and reads their keys back. enchanted resolves each key in registry
 * field_41265 of a new class_3218, adds it at level 1 to a builder started from field_49385, and
 * writes the result with method_57530. enchantmentKeys maps each entry of method_57532 back to its
 * key.
 */
package com.example.enchantedtraining;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

final class TestStacks {
    private TestStacks() {
    }

    @SafeVarargs
    static class_1799 enchanted(class_1792 item, class_5321<class_1887>... keys) {
        class_7225.class_7226<class_1887> registry = new class_3218().method_30349().method_46762(class_7924.field_41265);
        class_9304.class_9305 enchantments = new class_9304.class_9305(class_9304.field_49385);
        for (class_5321<class_1887> key : keys) {
            // A key missing from the registry makes orElseThrow throw NoSuchElementException.
            enchantments.method_57547(registry.method_46746(key).orElseThrow(), 1);
        }
        class_1799 stack = new class_1799(item);
        class_1890.method_57530(stack, enchantments.method_57549());
        return stack;
    }

    /**
     * Returns a Set, so levels and order are lost; tests compare keys only.
     */
    static Set<class_5321<class_1887>> enchantmentKeys(class_1799 stack) {
        return class_1890.method_57532(stack).method_57539().stream()
                .map((entry) -> entry.getKey().method_40230().orElseThrow())
                .collect(Collectors.toSet());
    }
}
