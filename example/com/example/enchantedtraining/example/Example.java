/*
 * Drives the mod once from main on one client, player and world that every later step shares. It
 * uses a stack of two ModItems.DRUID_EGG on a block, then takes the first class_3989 among the
 * world's entities and prints its offers. It then runs diamond boots through two anvils with
 * offers 0 and 2, equips the result, ticks once and prints movement speed. Last it jumps and taps
 * the jump key over later ticks until the player lands, printing the height each tick and the
 * health left.
 */
package com.example.enchantedtraining.example;

import com.example.enchantedtraining.item.ModItems;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1914;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

/**
 * The start: plays the host's part once for each thing the mod offers, on the stand-in game, and prints what came of it.
 */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        class_310 client = new class_310();
        class_3222 player = client.connection.player;
        class_3218 world = client.server.overworld;

        class_1799 eggs = new class_1799(ModItems.DRUID_EGG, 2);
        class_1269 used = eggs.method_7909().method_7884(new class_1838(world, player, eggs, new class_2338(0, -1, 3), class_2350.field_11036));
        // orElseThrow fails with NoSuchElementException when the world holds no class_3989 after
        // the egg is used.
        class_3989 druid = (class_3989) world.getEntities().stream().filter(class_3989.class::isInstance).findFirst().orElseThrow();
        System.out.println("Druid Egg used on the ground: " + (used == class_1269.field_21466 ? "consumed" : used) + ", " + eggs + " left; "
                + druid.getCustomName().getString() + " stands at " + druid.method_24515());
        for (class_1914 offer : druid.method_8264()) {
            System.out.println("  offer: " + offer.firstBuyItem.count() + " " + offer.firstBuyItem.item() + " for " + describe(offer.sellItem));
        }

        class_1799 boots = new class_1799(class_1802.field_8285);
        for (int offer : new int[] {0, 2}) {
            class_1706 anvil = new class_1706();
            anvil.method_7611(0).method_7673(boots);
            anvil.method_7611(1).method_7673(druid.method_8264().get(offer).sellItem.method_7972());
            anvil.method_24928();
            // The output becomes the left input of the next pass, so offer 2's enchantments are
            // merged onto those from offer 0.
            boots = anvil.method_7611(2).method_7677();
            System.out.println("Anvil: " + describe(boots) + " for " + anvil.method_17369() + " levels");
        }

        player.equipStack(class_1304.field_6166, boots);
        client.tick();
        System.out.printf("Boots worn: movement speed %.3f (base 0.100)%n", player.method_5996(class_5134.field_23719).getValue());

        class_304 jumpKey = client.field_1690.field_1903;
        jumpKey.setPressed(true);
        player.method_6043();
        System.out.printf("Jump: upward speed %.3f (vanilla 0.420)%n", player.method_18798().field_1351);
        // method_6043 does not touch the on-ground flag, so tick == 1 forces the first pass; the
        // loop stops after the first tick that lands.
        for (int tick = 1; tick == 1 || !player.method_24828(); tick++) {
            // Release jump, then press it again every few ticks once the grace period is over.
            jumpKey.setPressed(tick >= 10 && tick % 4 == 0);
            double before = player.method_18798().field_1351;
            client.tick();
            // Gravity lowers the upward speed on each airborne tick, so a rise while the key is
            // held marks an extra jump; the key is down only on ticks 12, 16, 20 and so on.
            boolean extraJump = jumpKey.method_1434() && player.method_18798().field_1351 > before;
            System.out.printf("  tick %2d: height %.2f%s%n", tick, player.getPos().field_1351, extraJump ? "  extra jump" : "");
        }
        System.out.printf("Landed: health %.1f of 20.0%n", player.getHealth());
    }

    private static String describe(class_1799 stack) {
        StringBuilder text = new StringBuilder(stack.toString());
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : class_1890.method_57532(stack).method_57539()) {
            // Each enchantment adds ' with ', its path and its level, so a level 3 entry ends in '
            // 3'; orElseThrow fails when method_40230 gives an empty Optional.
            text.append(" with ").append(entry.getKey().method_40230().orElseThrow().value.getPath()).append(' ').append(entry.getIntValue());
        }
        return text.toString();
    }
}
