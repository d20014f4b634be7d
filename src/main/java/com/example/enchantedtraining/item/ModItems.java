/*
 * Registers the egg item and adds it to one creative tab. Registration happens in the static
 * initializer when ModItems first loads. registerAll only hooks the tab event, though calling it
 * also triggers that class load.
 */
package com.example.enchantedtraining.item;

import com.example.enchantedtraining.EnchantedTrainingMod;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_2960 DRUID_EGG_ID = class_2960.method_60655(EnchantedTrainingMod.MODID, "druid_egg");

    /**
     * Created during class initialisation, so touching ModItems at startup registers the item
     * before the tab callback can use it.
     */
    public static final class_1792 DRUID_EGG = register(DRUID_EGG_ID, DruidEggItem::new);

    private ModItems() {
    }

    public static void registerAll() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
                .register((entries) -> entries.method_45421(DRUID_EGG));
    }

    /**
     * Builds the item from fresh default properties and returns whatever method_10230 returns for
     * the registered entry.
     */
    private static class_1792 register(class_2960 id, Function<class_1792.class_1793, class_1792> factory) {
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(new class_1792.class_1793()));
    }
}
