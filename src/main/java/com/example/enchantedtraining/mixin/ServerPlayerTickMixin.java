/*
 * Calls TrainingMovementHandler.tickPlayer with this class_3222 at the head of every method_5773
 * call, before any of that method's own code runs.
 */
package com.example.enchantedtraining.mixin;

import com.example.enchantedtraining.movement.TrainingMovementHandler;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerTickMixin {
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void enchantedtraining$tickHead(CallbackInfo ci) {
        TrainingMovementHandler.tickPlayer((class_3222) (Object) this);
    }
}
