// Stand-in for Minecraft's AnvilScreenHandler: left, right and output slots, and vanilla's result for enchantments:
// the left stack with the right stack's enchantments merged in where they combine, priced by what was merged.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

public class class_1706 extends class_1703 {
    private int field_7776;
    private final class_3915 field_7770 = class_3915.method_17403();

    public class_1706() {
        for (int i = 0; i < 3; i++) {
            slots.add(new class_1735());
        }
    }

    public int method_17369() {
        return field_7770.method_17407();
    }

    public void method_24928() {
        class_1799 left = method_7611(0).method_7677();
        class_1799 right = method_7611(1).method_7677();
        class_9304.class_9305 merged = new class_9304.class_9305(class_1890.method_57532(left));
        int cost = 0;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : class_1890.method_57532(right).method_57539()) {
            class_6880<class_1887> enchantment = entry.getKey();
            int current = merged.method_57546(enchantment);
            // Keeps the higher level only; vanilla also raises two equal levels by one, adds
            // prior-work penalties and charges one level per incompatible enchantment.
            if (entry.getIntValue() > current && (current > 0 || class_1890.method_8201(merged.method_57545(), enchantment))) {
                merged.method_57547(enchantment, entry.getIntValue());
                cost += enchantment.value().anvilCost() * entry.getIntValue();
            }
        }
        class_1799 result = class_1799.field_8037;
        if (cost > 0 && !left.method_7960()) {
            result = left.method_7972();
            class_1890.method_57530(result, merged.method_57549());
        }
        field_7776 = 0;
        method_7611(2).method_7673(result);
        field_7770.method_17404(result.method_7960() ? 0 : cost);
    }
}
