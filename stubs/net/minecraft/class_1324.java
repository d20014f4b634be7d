// Stand-in for Minecraft's EntityAttributeInstance: every stand-in modifier multiplies the total.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new HashMap<>();

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_55696(class_1322 modifier) {
        // Replaces a modifier with the same id; Minecraft throws instead.
        modifiers.put(modifier.id(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public double getValue() {
        double value = baseValue;
        for (class_1322 modifier : modifiers.values()) {
            value *= 1.0D + modifier.value();
        }
        return value;
    }
}
