/*
 * Tests how the anvil merges jump-enchanted stacks. Each test builds enchanted stacks with
 * TestStacks.enchanted and puts them in slots 0 and 1 through combine. It then reads the
 * enchantment keys of the slot 2 output and the number from method_17369. The tests expect: only
 * the stronger jump key to survive, whichever side holds it; an empty output and 0 when the left
 * stack already holds QUADRUPLE_JUMP; and a plain union when either the base stack or the right
 * stack takes no part in the jump rule.
 */
package com.example.enchantedtraining;

import static com.example.enchantedtraining.TestStacks.enchanted;
import static com.example.enchantedtraining.TestStacks.enchantmentKeys;
import static com.example.enchantedtraining.enchantment.ModEnchantments.DOUBLE_JUMP;
import static com.example.enchantedtraining.enchantment.ModEnchantments.QUADRUPLE_JUMP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class AnvilTest {
    /**
     * The key is built from the id minecraft:unbreaking in registry field_41265, the same registry
     * TestStacks.enchanted resolves against, so the merge must carry it next to the jump key.
     */
    private static final class_5321<class_1887> UNBREAKING = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", "unbreaking"));

    @Test
    void bootsKeepOnlyTheStrongestJumpEnchantment() {
        class_1706 upgrade = combine(enchanted(class_1802.field_8285, DOUBLE_JUMP), enchanted(class_1802.field_8598, QUADRUPLE_JUMP, UNBREAKING));
        assertEquals(Set.of(QUADRUPLE_JUMP, UNBREAKING), enchantmentKeys(upgrade.method_7611(2).method_7677()));
        // Only a lower bound of 8 is asserted, unlike the exact 4 and 2 in the unchanged-result
        // test.
        assertTrue(upgrade.method_17369() >= 8);

        // Tiers swapped: QUADRUPLE_JUMP is on the left and the weaker DOUBLE_JUMP rides the right
        // stack, yet DOUBLE_JUMP is still dropped.
        class_1706 weaker = combine(enchanted(class_1802.field_8660, QUADRUPLE_JUMP), enchanted(class_1802.field_8598, DOUBLE_JUMP, UNBREAKING));
        assertEquals(Set.of(QUADRUPLE_JUMP, UNBREAKING), enchantmentKeys(weaker.method_7611(2).method_7677()));
    }

    @Test
    void bootsThatAlreadyHoldTheResultGiveNoOutput() {
        class_1706 anvil = combine(enchanted(class_1802.field_8285, QUADRUPLE_JUMP), enchanted(class_1802.field_8598, DOUBLE_JUMP));
        assertTrue(anvil.method_7611(2).method_7677().method_7960());
        assertEquals(0, anvil.method_17369());
    }

    @Test
    void otherItemsAndBooksWithoutJumpKeepTheVanillaResult() {
        class_1706 sword = combine(enchanted(class_1802.field_8802, DOUBLE_JUMP), enchanted(class_1802.field_8598, QUADRUPLE_JUMP));
        assertEquals(Set.of(DOUBLE_JUMP, QUADRUPLE_JUMP), enchantmentKeys(sword.method_7611(2).method_7677()));
        // Here both jump keys sit together on the field_8802 result, so the single-jump rule is
        // checked not to reach this item.
        assertEquals(4, sword.method_17369());

        class_1706 boots = combine(enchanted(class_1802.field_8285, DOUBLE_JUMP), enchanted(class_1802.field_8598, UNBREAKING));
        assertEquals(Set.of(DOUBLE_JUMP, UNBREAKING), enchantmentKeys(boots.method_7611(2).method_7677()));
        assertEquals(2, boots.method_17369());
    }

    private static class_1706 combine(class_1799 left, class_1799 right) {
        class_1706 anvil = new class_1706();
        anvil.method_7611(0).method_7673(left);
        anvil.method_7611(1).method_7673(right);
        // Both slots are filled before method_24928 runs, so it sees the pair, and callers read
        // slot 2 only afterwards.
        anvil.method_24928();
        return anvil;
    }
}
