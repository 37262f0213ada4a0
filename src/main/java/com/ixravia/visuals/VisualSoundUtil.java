/*
 * Plays a sound from the sound registry at a position in the client world. If the requested id is
 * not registered, a fixed fallback id is used, and if neither is registered, nothing plays.
 */
package com.ixravia.visuals;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class VisualSoundUtil {
    private static final class_2960 FALLBACK_SOUND_ID = class_2960.method_60655("minecraft", "block.campfire.crackle");

    private VisualSoundUtil() {
    }

    public static void playSound(class_638 world, class_243 pos, class_2960 id) {
        class_3414 sound = null;
        if (class_7923.field_41172.method_10250(id)) {
            sound = class_7923.field_41172.method_63535(id);
        } else if (class_7923.field_41172.method_10250(FALLBACK_SOUND_ID)) {
            sound = class_7923.field_41172.method_63535(FALLBACK_SOUND_ID);
        }
        // Null is reached only when neither the requested id nor the fallback id is present in the
        // registry.
        if (sound == null) {
            return;
        }
        // The sound is played at volume 0.8 and pitch 1.0 at the given coordinates.
        world.method_8486(pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.field_15248, 0.8f, 1.0f, false);
    }
}
