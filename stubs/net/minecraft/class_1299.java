// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3989> field_17713 = new class_1299<>(class_3989::new);
    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) {
        this.factory = factory;
    }

    public T method_5888(class_3218 world, Consumer<T> afterConsumer, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = factory.apply(world);
        // Ignores reason, alignPosition and invertY and sets yaw 0; Minecraft uses them and picks
        // a random yaw.
        entity.method_5808(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D, 0.0F, 0.0F);
        if (afterConsumer != null) {
            afterConsumer.accept(entity);
        }
        return entity;
    }
}
