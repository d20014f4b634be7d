// Stand-in for Minecraft's ItemStack: an item, a count and the enchantments (stored ones, on a book).
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    class_9304 enchantments = class_9304.field_49385;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments = enchantments;
        return copy;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        // Compares only items and enchantments here; Minecraft compares every component.
        return left.item == right.item && left.enchantments.equals(right.enchantments);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
