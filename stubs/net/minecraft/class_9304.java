// Stand-in for Minecraft's ItemEnchantmentsComponent.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Set;
import java.util.function.Predicate;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntOpenHashMap<>());
    private final Object2IntOpenHashMap<class_6880<class_1887>> enchantments;

    /**
     * No level check here; Minecraft's component throws for a level below 0 or above 255.
     */
    private class_9304(Object2IntOpenHashMap<class_6880<class_1887>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return enchantments.object2IntEntrySet();
    }

    public int getLevel(class_6880<class_1887> enchantment) {
        return enchantments.getInt(enchantment);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_9304 component && component.enchantments.equals(enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    public static class class_9305 {
        private final Object2IntOpenHashMap<class_6880<class_1887>> enchantments;

        public class_9305(class_9304 component) {
            this.enchantments = new Object2IntOpenHashMap<>(component.enchantments);
        }

        public Set<class_6880<class_1887>> method_57545() {
            return enchantments.keySet();
        }

        public int method_57546(class_6880<class_1887> enchantment) {
            return enchantments.getInt(enchantment);
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                enchantments.removeInt(enchantment);
            } else {
                // Stored uncapped; Minecraft caps levels at 255 here and in the merge below.
                enchantments.put(enchantment, level);
            }
        }

        public void method_57548(Predicate<class_6880<class_1887>> predicate) {
            enchantments.keySet().removeIf(predicate);
        }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            if (level > 0) {
                enchantments.mergeInt(enchantment, level, Math::max);
            }
        }

        public class_9304 method_57549() {
            return new class_9304(new Object2IntOpenHashMap<>(enchantments));
        }
    }
}
