/*
 * Maps the three jump enchantments to tiers 1 to 3 and back, and summarises a collection of
 * enchantments. A holder is identified by comparing its registry key, so a holder without a key
 * never matches. The collection helpers skip entries whose level is zero or less. Tiers also
 * decide the anvil cost.
 */
package com.example.enchantedtraining.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

import net.minecraft.class_1887;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_9304;

public final class TrainingJumpEnchantments {
    private TrainingJumpEnchantments() {
    }

    public static boolean isJumpEnchantment(class_6880<class_1887> holder) {
        return hasKey(holder, ModEnchantments.DOUBLE_JUMP)
                || hasKey(holder, ModEnchantments.TRIPLE_JUMP)
                || hasKey(holder, ModEnchantments.QUADRUPLE_JUMP);
    }

    /**
     * Quadruple gives tier 3, triple gives 2, double gives 1, and any other enchantment gives 0.
     */
    public static int getTier(class_6880<class_1887> holder) {
        if (hasKey(holder, ModEnchantments.QUADRUPLE_JUMP)) {
            return 3;
        }
        if (hasKey(holder, ModEnchantments.TRIPLE_JUMP)) {
            return 2;
        }
        if (hasKey(holder, ModEnchantments.DOUBLE_JUMP)) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the highest tier among entries with a positive level. For example, double at level 1
     * plus quadruple at level 2 gives 3, and an empty collection gives 0.
     */
    public static int getTier(class_9304 enchantments) {
        int strongest = 0;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
            if (entry.getIntValue() <= 0) {
                continue;
            }
            strongest = Math.max(strongest, getTier(entry.getKey()));
        }
        return strongest;
    }

    /**
     * Counts matching entries, not their levels. Double at level 3 plus triple at level 1 gives 2.
     */
    public static int count(class_9304 enchantments) {
        int count = 0;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantments.method_57539()) {
            if (entry.getIntValue() > 0 && isJumpEnchantment(entry.getKey())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns null for tiers outside 1..3, or when the lookup does not contain the key.
     */
    public static class_6880<class_1887> holderForTier(class_7225.class_7226<class_1887> registry, int tier) {
        return switch (tier) {
            case 1 -> registry.method_46746(ModEnchantments.DOUBLE_JUMP).orElse(null);
            case 2 -> registry.method_46746(ModEnchantments.TRIPLE_JUMP).orElse(null);
            case 3 -> registry.method_46746(ModEnchantments.QUADRUPLE_JUMP).orElse(null);
            default -> null;
        };
    }

    /**
     * The cost rises by 2 per tier starting from 4, so tier 2 costs 6. Any other tier costs 0.
     */
    public static int anvilCostForTier(int tier) {
        return switch (tier) {
            case 1 -> 4;
            case 2 -> 6;
            case 3 -> 8;
            default -> 0;
        };
    }

    private static boolean hasKey(class_6880<class_1887> holder, class_5321<class_1887> key) {
        Optional<class_5321<class_1887>> actual = holder.method_40230();
        return actual.isPresent() && actual.get().equals(key);
    }
}
