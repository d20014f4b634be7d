/*
 * Item that, when used on a block on the server, creates a trader next to the clicked spot. It
 * positions the trader, configures it through DruidTraderUtil, and adds it to the level. One item
 * is consumed unless the player's method_31549().field_7477 is true. On the client side it returns
 * field_5812 without spawning anything.
 */
package com.example.enchantedtraining.item;

import com.example.enchantedtraining.trading.DruidTraderUtil;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3989;

public final class DruidEggItem extends class_1792 {
    public DruidEggItem(class_1792.class_1793 properties) {
        super(properties.method_7889(64));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8045() instanceof class_3218 serverLevel) {
            // The spawn position is the clicked position offset one step by method_8038.
            class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
            class_3989 trader = class_1299.field_17713.method_5888(
                    serverLevel,
                    null,
                    spawnPos,
                    class_3730.field_16465,
                    true,
                    false);

            // If creation returns null, nothing is consumed and field_5814 is returned.
            if (trader == null) {
                return class_1269.field_5814;
            }

            // With no player in the context, the yaw falls back to 0.
            float yaw = context.method_8036() != null ? context.method_8036().method_36454() : 0.0f;
            // Adding 0.5 on x and z centres the trader on the block.
            trader.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, yaw, 0.0f);
            // Setup runs before method_8649, so the trader enters the level already configured.
            DruidTraderUtil.setupDruid(trader);
            serverLevel.method_8649(trader);

            class_1657 player = context.method_8036();
            class_1799 stack = context.method_8041();
            // A null player also causes the item to be consumed.
            if (player == null || !player.method_31549().field_7477) {
                stack.method_7934(1);
            }

            return class_1269.field_21466;
        }

        return class_1269.field_5812;
    }
}
