/*
 * Runs after method_24928 on class_1706 and may rewrite its output slot when the left input is
 * supported training boots and the right input has a jump tier. It reads both inputs and the
 * computed output, strips every jump enchantment from the base item, re-adds only the strongest
 * tier, and carries over compatible non-jump enchantments from the right item. It then writes the
 * output slot, field_7770 and field_7776 before calling method_7623.
 */
package com.example.enchantedtraining.mixin;

import com.example.enchantedtraining.enchantment.TrainingJumpEnchantments;
import com.example.enchantedtraining.movement.TrainingMovementHandler;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_3915;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilMenuMixin {
    /**
     * Set to 0 when the output is cleared and to 1 when a collapsed result is placed.
     */
    @Shadow private int field_7776;
    @Shadow @Final private class_3915 field_7770;

    @Shadow
    public abstract int method_17369();

    @Inject(method = "method_24928", at = @At("TAIL"))
    private void enchantedtraining$collapseJumpFamily(CallbackInfo ci) {
        class_1706 menu = (class_1706) (Object) this;
        class_1799 left = menu.method_7611(0).method_7677();
        class_1799 right = menu.method_7611(1).method_7677();
        // Slots 0 and 1 are the inputs; an empty input or unsupported left item leaves the
        // existing output untouched.
        if (left.method_7960() || right.method_7960() || !TrainingMovementHandler.isSupportedTrainingBoots(left.method_7909())) {
            return;
        }

        class_9304 leftEnchantments = class_1890.method_57532(left);
        class_9304 rightEnchantments = class_1890.method_57532(right);
        int leftTier = TrainingJumpEnchantments.getTier(leftEnchantments);
        int rightTier = TrainingJumpEnchantments.getTier(rightEnchantments);
        // A right item whose getTier is 0 or less brings no jump enchantment, so nothing needs
        // collapsing.
        if (rightTier <= 0) {
            return;
        }

        class_1799 vanillaResult = menu.method_7611(2).method_7677();
        class_9304 vanillaResultEnchantments = vanillaResult.method_7960() ? class_9304.field_49385 : class_1890.method_57532(vanillaResult);
        // Collapse when the vanilla result stacks several jump enchantments, or when vanilla refused an upgrade
        boolean needsCollapse = TrainingJumpEnchantments.count(vanillaResultEnchantments) > 1 || vanillaResult.method_7960() && rightTier > leftTier;
        // Example: left tier 1, right tier 3 and an empty output gives true; one jump enchantment
        // in a non-empty output gives false.
        if (!needsCollapse) {
            return;
        }

        // The base is the computed output when there is one, otherwise the left item.
        class_1799 result = vanillaResult.method_7960() ? left.method_7972() : vanillaResult.method_7972();
        class_9304.class_9305 mutable = new class_9304.class_9305(class_1890.method_57532(result));
        mutable.method_57548(TrainingJumpEnchantments::isJumpEnchantment);

        // Keep only the strongest jump enchantment from either input
        int strongestTier = Math.max(leftTier, rightTier);
        // Searches left, then right, then output; on null the current output is kept as it is.
        class_6880<class_1887> strongestHolder = enchantedtraining$findHolderForTier(strongestTier, leftEnchantments, rightEnchantments, vanillaResultEnchantments);
        if (strongestHolder == null) {
            return;
        }

        // Always stored at level 1, because the strength comes from which tier's holder is chosen.
        mutable.method_57547(strongestHolder, 1);
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : rightEnchantments.method_57539()) {
            class_6880<class_1887> enchantment = entry.getKey();
            int level = entry.getIntValue();
            // Right-side non-jump enchantments keep their own level if already present or if
            // method_8201 accepts them against the current set.
            if (level > 0 && !TrainingJumpEnchantments.isJumpEnchantment(enchantment) && (mutable.method_57546(enchantment) > 0 || class_1890.method_8201(mutable.method_57545(), enchantment))) {
                mutable.method_57550(enchantment, level);
            }
        }

        class_1890.method_57530(result, mutable.method_57549());
        // Nothing changed compared to the left item: clear the output slot
        if (class_1799.method_31577(result, left)) {
            menu.method_7611(2).method_7673(class_1799.field_8037);
            // A cleared output pairs field_7770 of 0 with field_7776 of 0.
            this.field_7770.method_17404(0);
            this.field_7776 = 0;
            menu.method_7623();
            return;
        }

        menu.method_7611(2).method_7673(result);
        // Takes the larger value, e.g. 5 from method_17369 and 8 for the tier gives 8.
        this.field_7770.method_17404(Math.max(this.method_17369(), TrainingJumpEnchantments.anvilCostForTier(strongestTier)));
        this.field_7776 = 1;
        menu.method_7623();
    }

    /**
     * Returns the first holder with a positive level and the matching tier, so source order
     * decides ties, or null if none match.
     */
    private static class_6880<class_1887> enchantedtraining$findHolderForTier(int targetTier, class_9304... sources) {
        for (class_9304 source : sources) {
            for (Object2IntMap.Entry<class_6880<class_1887>> entry : source.method_57539()) {
                if (entry.getIntValue() > 0 && TrainingJumpEnchantments.getTier(entry.getKey()) == targetTier) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }
}
