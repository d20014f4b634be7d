// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public void tick() {
        for (class_1297 entity : List.copyOf(getEntities())) {
            entity.method_5773();
        }
    }
}
