/*
 * After method_6043 ends on any class_1309, passes the entity to
 * TrainingMovementHandler.boostGroundJump only when it is a class_1657. require = 0 keeps a
 * missing injection point from failing the mixin.
 */
package com.example.enchantedtraining.mixin;

import com.example.enchantedtraining.movement.TrainingMovementHandler;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {
    @Inject(method = "method_6043", at = @At("TAIL"), require = 0)
    private void enchantedtraining$boostJumpFromGround(CallbackInfo ci) {
        class_1657 player = getPlayer();
        if (player != null) {
            TrainingMovementHandler.boostGroundJump(player);
        }
    }

    /**
     * Returns null for every entity that is not a class_1657.
     */
    private class_1657 getPlayer() {
        class_1309 self = (class_1309) (Object) this;
        return self instanceof class_1657 player ? player : null;
    }
}
