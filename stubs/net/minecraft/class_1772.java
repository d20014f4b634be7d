// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) {
        super(settings);
    }

    public static class_1799 method_7808(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598);
        class_9304.class_9305 enchantments = new class_9304.class_9305(class_9304.field_49385);
        enchantments.method_57550(entry.enchantment, entry.level);
        class_1890.method_57530(book, enchantments.method_57549());
        return book;
    }
}
