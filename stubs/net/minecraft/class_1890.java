// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

import java.util.Collection;

public final class class_1890 {
    // The stand-in's enchantments have no exclusive sets: only the same enchantment twice does not combine.
    public static boolean method_8201(Collection<class_6880<class_1887>> existing, class_6880<class_1887> candidate) {
        return !existing.contains(candidate);
    }

    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getLevel(enchantment);
    }

    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.enchantments = enchantments;
    }

    public static class_9304 method_57532(class_1799 stack) {
        return stack.enchantments;
    }
}
