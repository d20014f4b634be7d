// Stand-in for Fabric API's ClientPlayNetworking: a payload crosses to the integrated server as bytes, through the
// codec registered for its type.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.playC2S().get(payload.method_56479()).codec();
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_3244 connection = class_310.method_1551().connection;
        ServerPlayNetworking.receive((class_8710) codec.decode(buf), connection.server, connection.player);
    }
}
