/*
 * Plays a client-side drag effect at a position, made of particles and an occasional sound, each
 * gated by its own config switch.
 */
package com.ixravia.visuals;

import com.ixravia.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public final class DragParticles {
    private static final class_2960 SOUND_ID = class_2960.method_60655("minecraft", "entity.breeze.land");

    private DragParticles() {
    }

    public static void play(class_638 world, class_243 pos) {
        ModConfig config = ModConfig.getInstance();
        if (config.visualConfig.DragParticles) {
            spawnParticles(world, pos);
        }
        // Sound plays on roughly one call in five
        if (config.soundConfig.dragSound && world.field_9229.method_43048(5) == 0) {
            // The sound goes through the shared helper, which substitutes a fallback sound if this
            // id is not registered.
            VisualSoundUtil.playSound(world, pos, SOUND_ID);
        }
    }

    private static void spawnParticles(class_638 world, class_243 pos) {
        // Six particles spawn 0.1 above the position, each with a small random horizontal velocity
        // and a fixed upward velocity of 0.01.
        for (int i = 0; i < 6; i++) {
            world.method_8406(class_2398.field_11204, pos.field_1352, pos.field_1351 + 0.1, pos.field_1350,
                    world.field_9229.method_43059() * 0.01, 0.01, world.field_9229.method_43059() * 0.01);
        }
    }
}
