package com.ixravia;

import com.ixravia.network.VisualEventPayload;
import com.ixravia.visuals.DragParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;

/**
 * The mod's client entry point: plays the visual events that the server sends.
 */
@Environment(EnvType.CLIENT)
public class ElytraRevampedClient implements ClientModInitializer {
    /** Type id of the drag event in VisualEventPayload; the server sends the same id. */
    public static final int DRAG_EVENT = 2;

    @Override
    public void onInitializeClient() {
        // Only the drag event is played; every other type id is ignored here.
        ClientPlayNetworking.registerGlobalReceiver(VisualEventPayload.ID, (payload, context) -> {
            if (payload.typeId() == DRAG_EVENT) {
                // The payload's x, y and z become the point the drag particles play at, unchanged.
                DragParticles.play(context.client().field_1687, new class_243(payload.x(), payload.y(), payload.z()));
            }
        });
    }
}
