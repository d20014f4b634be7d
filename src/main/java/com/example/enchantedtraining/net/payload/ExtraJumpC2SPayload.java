/*
 * Defines the extra jump message with the same shape and encoding as the air control message,
 * under the path "extra_jump". Networking routes this message to the extra jump handler instead.
 */
package com.example.enchantedtraining.net.payload;

import com.example.enchantedtraining.EnchantedTrainingMod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ExtraJumpC2SPayload(float forward, float strafe) implements class_8710 {
    /**
     * The path must differ from "air_control" because each ID is registered once and picks its own
     * receiver.
     */
    public static final class_8710.class_9154<ExtraJumpC2SPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(EnchantedTrainingMod.MODID, "extra_jump"));

    public static final class_9139<class_9129, ExtraJumpC2SPayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48552, ExtraJumpC2SPayload::forward,
                    class_9135.field_48552, ExtraJumpC2SPayload::strafe,
                    ExtraJumpC2SPayload::new
            );

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
