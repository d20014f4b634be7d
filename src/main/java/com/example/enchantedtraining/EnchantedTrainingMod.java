/*
 * Mod entry point that runs at startup. It registers the items first, then the network payload
 * types, then the server-side receivers, in that order.
 */
package com.example.enchantedtraining;

import com.example.enchantedtraining.item.ModItems;
import com.example.enchantedtraining.net.Networking;

import net.fabricmc.api.ModInitializer;

public final class EnchantedTrainingMod implements ModInitializer {
    public static final String MODID = "enchantedtraining";

    @Override
    public void onInitialize() {
        ModItems.registerAll();
        Networking.registerPayloadTypes();
        Networking.registerServerReceivers();
    }
}
