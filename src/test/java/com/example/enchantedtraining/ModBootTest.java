/*
 * Checks that loading under Knot booted the mod. The registry entry enchantedtraining:druid_egg
 * must be a DruidEggItem and must be added when the field_40205 group's modify-entries event
 * fires. Both C2S payload types must have registered codecs and be the only global receivers. One
 * method_5773 call on a player wearing DOUBLE_JUMP in slot field_6166 must reset field_6017 from
 * 5.0F to 0.0F.
 */
package com.example.enchantedtraining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.enchantedtraining.enchantment.ModEnchantments;
import com.example.enchantedtraining.item.DruidEggItem;
import com.example.enchantedtraining.net.payload.AirControlC2SPayload;
import com.example.enchantedtraining.net.payload.ExtraJumpC2SPayload;

import java.util.Set;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModBootTest {
    @Test
    void loaderRunsTheEntrypointsAndWeavesTheMixins() {
        class_1792 egg = class_7923.field_41178.get(class_2960.method_60655("enchantedtraining", "druid_egg"));
        assertInstanceOf(DruidEggItem.class, egg);
        FabricItemGroupEntries spawnEggs = new FabricItemGroupEntries();
        // The event is fired by hand into an empty entries list, so a matching stack can only come
        // from the mod's registered listener.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).invoker().modifyEntries(spawnEggs);
        assertTrue(spawnEggs.getDisplayStacks().stream().anyMatch((stack) -> stack.method_7909() == egg));

        assertNotNull(PayloadTypeRegistry.playC2S().get(ExtraJumpC2SPayload.ID));
        assertNotNull(PayloadTypeRegistry.playC2S().get(AirControlC2SPayload.ID));
        // Set equality: a missing receiver fails, and so does any extra one.
        assertEquals(Set.of(ExtraJumpC2SPayload.ID.id(), AirControlC2SPayload.ID.id()), ServerPlayNetworking.getGlobalReceivers());

        class_3222 player = new class_310().connection.player;
        player.equipStack(class_1304.field_6166, TestStacks.enchanted(class_1802.field_8285, ModEnchantments.DOUBLE_JUMP));
        player.setPosition(new class_243(0.0D, 10.0D, 0.0D));
        // A non-zero 5.0F with the player at y 10 gives the single method_5773 tick something to
        // clear.
        player.field_6017 = 5.0F;
        player.method_5773();
        assertEquals(0.0F, player.field_6017);
    }
}
