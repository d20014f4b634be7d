/*
 * Builds the registry keys for the three jump enchantments under the mod's namespace.
 */
package com.example.enchantedtraining.enchantment;

import com.example.enchantedtraining.EnchantedTrainingMod;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ModEnchantments {
    public static final class_5321<class_1887> DOUBLE_JUMP = key("double_jump");
    public static final class_5321<class_1887> TRIPLE_JUMP = key("triple_jump");
    public static final class_5321<class_1887> QUADRUPLE_JUMP = key("quadruple_jump");

    private ModEnchantments() {
    }

    /**
     * Each key pairs an id made from MODID and the given path with the class_7924.field_41265
     * registry. For example, "double_jump" gives enchantedtraining:double_jump.
     */
    private static class_5321<class_1887> key(String path) {
        class_2960 id = class_2960.method_60655(EnchantedTrainingMod.MODID, path);
        return class_5321.method_29179(class_7924.field_41265, id);
    }
}
