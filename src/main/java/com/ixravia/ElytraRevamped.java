package com.ixravia;

import com.ixravia.config.ModConfig;
import com.ixravia.network.VisualEventPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * The mod's main entry point: loads the settings and registers the server-to-client payload.
 */
public class ElytraRevamped implements ModInitializer {
    public static final String MOD_ID = "elytra-revamped-rerewritten";

    @Override
    public void onInitialize() {
        // Settings are loaded here before any feature reads them; getInstance would otherwise load
        // them lazily on first use.
        ModConfig.load();
        // The client receiver uses this ID, so the payload type must be registered first.
        PayloadTypeRegistry.playS2C().register(VisualEventPayload.ID, VisualEventPayload.CODEC);
    }
}
