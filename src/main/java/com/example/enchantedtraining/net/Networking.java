/*
 * Registers the two client-to-server payload types and installs server receivers for them, and
 * each receiver passes the decoded forward and strafe values to TrainingMovementHandler. Fabric
 * expects a payload type to be registered before a receiver is added for its ID, so
 * registerPayloadTypes should run before registerServerReceivers.
 */
package com.example.enchantedtraining.net;

import com.example.enchantedtraining.movement.TrainingMovementHandler;
import com.example.enchantedtraining.net.payload.AirControlC2SPayload;
import com.example.enchantedtraining.net.payload.ExtraJumpC2SPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class Networking {
    /**
     * Set on the first call so that later calls return at once and the IDs are not registered
     * twice.
     */
    private static boolean payloadsRegistered = false;
    private Networking() {}

    public static void registerPayloadTypes() {
        if (payloadsRegistered) return;
        payloadsRegistered = true;

        // Client -> Server 声明
        PayloadTypeRegistry.playC2S().register(ExtraJumpC2SPayload.ID, ExtraJumpC2SPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AirControlC2SPayload.ID, AirControlC2SPayload.CODEC);
    }

    public static void registerServerReceivers() {
        // 服务端接收多段跳请求
        ServerPlayNetworking.registerGlobalReceiver(ExtraJumpC2SPayload.ID, (payload, ctx) -> {
            // Receivers run off the main server thread, so the movement work is queued onto the
            // server thread, where player state is normally changed.
            ctx.server().execute(() ->
                    TrainingMovementHandler.handleExtraJumpRequest(ctx.player(), payload.forward(), payload.strafe())
            );
        });

        // 服务端接收空中移动意图
        ServerPlayNetworking.registerGlobalReceiver(AirControlC2SPayload.ID, (payload, ctx) -> {
            ctx.server().execute(() ->
                    TrainingMovementHandler.handleAirControlIntent(ctx.player(), payload.forward(), payload.strafe())
            );
        });
    }
}
