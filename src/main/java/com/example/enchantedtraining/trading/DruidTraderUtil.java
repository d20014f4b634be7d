/*
 * Sets up an existing trader entity in place as a druid and replaces its whole offer list with
 * three enchanted-book trades. setupDruid first applies the entity settings and then rebuilds the
 * offers. createOffer pairs a currency stack with a book from createBook, which finds the
 * enchantment through the entity's registry lookup.
 */
package com.example.enchantedtraining.trading;

import com.example.enchantedtraining.enchantment.ModEnchantments;

import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_3989;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

public final class DruidTraderUtil {
    private DruidTraderUtil() {}

    /** 一次性配置德鲁伊贸易员的“名字 / 不消失 / 禁用AI / 贸易表”。 */
    public static void setupDruid(class_3989 trader) {
        trader.method_5665(class_2561.method_43471("entity.enchantedtraining.druid"));
        trader.method_5880(false);
        trader.method_5971();
        trader.method_5977(true);

        // 不消失，并停留在当前位置
        trader.method_18013(0);
        trader.method_18069(trader.method_24515());

        // 只提供三本附魔书
        class_1916 offers = trader.method_8264();
        // Clearing first removes any offers the entity already had. The list then holds exactly
        // three trades in this order: double, triple and quadruple jump.
        offers.clear();
        // The price drops as the jump count rises (50, then 20, then 3), and each trade uses a
        // different currency item.
        offers.add(createOffer(trader, 50, class_1802.field_8494, ModEnchantments.DOUBLE_JUMP));
        offers.add(createOffer(trader, 20, class_1802.field_8603, ModEnchantments.TRIPLE_JUMP));
        offers.add(createOffer(trader, 3, class_1802.field_22018, ModEnchantments.QUADRUPLE_JUMP));
    }

    private static class_1914 createOffer(class_3989 trader, int price,
                                          class_1935 currencyItem, class_5321<class_1887> enchantmentKey) {
        // Every offer gets the same trailing values 9999, 0 and 0.0F, so only the price, the
        // currency and the book differ.
        return new class_1914(
                new class_9306(currencyItem, price),
                createBook(trader, enchantmentKey),
                9999, 0, 0.0F
        );
    }

    private static class_1799 createBook(class_3989 trader, class_5321<class_1887> enchantmentKey) {
        var lookup = trader.method_56673().method_46762(class_7924.field_41265);
        // orElseThrow makes setup fail with an exception if the enchantment key cannot be found in
        // the lookup.
        var entry  = lookup.method_46746(enchantmentKey).orElseThrow();
        // Every book is built from the entry with the fixed value 1, so the three books differ
        // only in their enchantment.
        return class_1772.method_7808(new class_1889(entry, 1));
    }
}
