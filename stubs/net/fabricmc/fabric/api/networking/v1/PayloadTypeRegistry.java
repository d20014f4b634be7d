// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B> {
    PayloadTypeRegistry<class_9129> PLAY_C2S = new Impl<>();

    static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    class_8710.class_9155<? super B, ?> get(class_8710.class_9154<?> id);

    final class Impl<B> implements PayloadTypeRegistry<B> {
        private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> types = new HashMap<>();

        @Override
        public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
            class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
            // A repeated id replaces the earlier type here; Fabric API throws for an id that is
            // already registered.
            types.put(id, type);
            return type;
        }

        @Override
        public class_8710.class_9155<? super B, ?> get(class_8710.class_9154<?> id) {
            return types.get(id);
        }
    }
}
