/*
 * Client entry point that attaches the per-tick jump handler to client ticks.
 */
package com.example.enchantedtraining.client;

import net.fabricmc.api.ClientModInitializer;

public final class EnchantedTrainingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientJumpHandler.register();
    }
}
