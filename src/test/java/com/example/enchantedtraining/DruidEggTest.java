/*
 * Drives ModItems.DRUID_EGG's method_7884 with a class_1838 aimed at block (10, 0, 10) on face
 * field_11034, sharing one two-egg stack between calls so its count shows consumption. On the
 * server world in survival it expects exactly one class_3989 with fixed placement, hidden custom
 * name, persistence, disabled AI, no despawn delay and three book offers. With field_7477 set, the
 * stack is left at 2; on the client world field_1687 the call returns field_5812 and adds no
 * entity.
 */
package com.example.enchantedtraining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.enchantedtraining.enchantment.ModEnchantments;
import com.example.enchantedtraining.item.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

class DruidEggTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh client, player and
     * two-egg stack.
     */
    private final class_310 client = new class_310();
    private final class_3222 player = client.connection.player;
    private final class_1799 eggs = new class_1799(ModItems.DRUID_EGG, 2);

    @Test
    void survivalPlayerSpawnsTheDruidWithItsThreeBookTrades() {
        class_3218 world = client.server.overworld;
        player.setYaw(90.0F);
        // A survival use returns field_21466 and takes one egg: 2 becomes 1.
        assertEquals(class_1269.field_21466, useEgg(world, player));
        assertEquals(1, eggs.getCount());

        List<class_1297> druids = world.getEntities().stream().filter(class_3989.class::isInstance).toList();
        assertEquals(1, druids.size());
        class_3989 druid = (class_3989) druids.get(0);
        // The spawn lands on the block's centre shifted one block along x: 10 + 1 + 0.5 = 11.5, y
        // stays 0, z is 10 + 0.5 = 10.5.
        assertEquals(List.of(11.5D, 0.0D, 10.5D), List.of(druid.getPos().field_1352, druid.getPos().field_1351, druid.getPos().field_1350));
        // method_36454 must equal the 90.0F yaw set on the player just before the use.
        assertEquals(90.0F, druid.method_36454());
        assertEquals("entity.enchantedtraining.druid", druid.getCustomName().getString());
        assertFalse(druid.isCustomNameVisible());
        assertTrue(druid.isPersistent());
        assertTrue(druid.isAiDisabled());
        assertEquals(0, druid.getDespawnDelay());
        // The wander target is the block the druid stands in, (11, 0, 10), the floor of its
        // position, not the clicked block.
        assertEquals(new class_2338(11, 0, 10), druid.getWanderTarget());

        List<class_1914> offers = druid.method_8264();
        // Offer order is fixed: prices 50, 20 and 3, paid in field_8494, field_8603 and
        // field_22018, for the three jump tiers in ascending order.
        assertEquals(3, offers.size());
        assertOffer(offers.get(0), 50, class_1802.field_8494, ModEnchantments.DOUBLE_JUMP);
        assertOffer(offers.get(1), 20, class_1802.field_8603, ModEnchantments.TRIPLE_JUMP);
        assertOffer(offers.get(2), 3, class_1802.field_22018, ModEnchantments.QUADRUPLE_JUMP);
    }

    @Test
    void creativeKeepsTheEggAndTheClientSpawnsNothing() {
        // Setting field_7477 on method_31549 is the creative case; the count stays at 2.
        player.method_31549().field_7477 = true;
        assertEquals(class_1269.field_21466, useEgg(client.server.overworld, player));
        assertEquals(2, eggs.getCount());

        assertEquals(class_1269.field_5812, useEgg(client.field_1687, client.field_1724));
        assertTrue(client.field_1687.getEntities().isEmpty());
        assertEquals(2, eggs.getCount());
    }

    /**
     * Every use targets the same block and face with the shared eggs stack, so the placement
     * numbers and counts in both tests line up.
     */
    private class_1269 useEgg(class_1937 world, class_1657 user) {
        return ModItems.DRUID_EGG.method_7884(new class_1838(world, user, eggs, new class_2338(10, 0, 10), class_2350.field_11034));
    }

    /**
     * Checks the first buy item and its count, that the sold stack is field_8598 carrying exactly
     * the one given key, and 9999 max uses.
     */
    private static void assertOffer(class_1914 offer, int price, class_1792 currency, class_5321<class_1887> book) {
        assertEquals(currency, offer.firstBuyItem.item());
        assertEquals(price, offer.firstBuyItem.count());
        assertEquals(class_1802.field_8598, offer.sellItem.method_7909());
        assertEquals(Set.of(book), TestStacks.enchantmentKeys(offer.sellItem));
        assertEquals(9999, offer.maxUses);
    }
}
