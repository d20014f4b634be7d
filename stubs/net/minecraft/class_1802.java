// Stand-in for Minecraft's Items: those the mod, its start and its tests name.
package net.minecraft;

public final class class_1802 {
    /**
     * Boots here are plain items with default settings; Minecraft's boots are armor items with
     * durability.
     */
    public static final class_1792 field_8370 = register("leather_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8313 = register("chainmail_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8660 = register("iron_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8753 = register("golden_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22030 = register("netherite_boots", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8494 = register("gold_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8603 = register("diamond_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22018 = register("netherite_block", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793()));

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
