// Stand-in for Minecraft's LivingEntity: equipment, attributes, health, the jump, and motion on a flat world
// whose ground is y = 0: velocity moves it, gravity and drag act as in the game, and a landing deals fall damage.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health = 20.0F;
    public boolean climbing;
    public boolean fallFlying;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        // Creates a missing instance at the attribute's default; Minecraft returns null for an
        // attribute the entity lacks.
        return attributes.computeIfAbsent(attribute, (entry) -> new class_1324(entry.value().fallback));
    }

    public float getHealth() {
        return health;
    }

    public boolean method_6101() {
        return climbing;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public void method_6043() {
        class_243 velocity = method_18798();
        // Fixed at 0.42 here; Minecraft scales it by the jump-strength attribute and block jump
        // factor and adds a sprint boost.
        method_18800(velocity.field_1352, Math.max(0.42D, velocity.field_1351), velocity.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 velocity = method_18798();
        class_243 next = getPos().method_1019(velocity);
        if (velocity.field_1351 < 0.0D) {
            field_6017 -= (float) velocity.field_1351;
        }
        boolean landed = next.field_1351 <= 0.0D;
        if (landed) {
            next = new class_243(next.field_1352, 0.0D, next.field_1350);
            health -= Math.max(0.0F, (float) Math.ceil(field_6017 - 3.0F));
            field_6017 = 0.0F;
        }
        setPosition(next);
        setOnGround(landed);
        double drag = landed ? 0.546D : 0.91D;
        method_18800(velocity.field_1352 * drag, landed ? 0.0D : (velocity.field_1351 - 0.08D) * 0.98D, velocity.field_1350 * drag);
    }
}
