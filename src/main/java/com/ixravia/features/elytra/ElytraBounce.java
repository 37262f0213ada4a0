package com.ixravia.features.elytra;

import com.ixravia.mixin.EntityFlagAccessor;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

/**
 * Lets a glide bounce off the ground: an entity that lands while gliding keeps gliding for a few
 * ground ticks instead of stopping at once.
 */
public final class ElytraBounce {
    /** Entity flag index of gliding. */
    private static final int GLIDING_FLAG_INDEX = 7;
    /** Ground ticks in a row that a landed glide is carried on for. */
    static final int BOUNCE_TICKS = 5;
    /**
     * Ground ticks since each gliding entity landed, counted from 0 while it glides in the air.
     * Weak keys, so an unloaded entity is not kept alive here.
     */
    private static final Map<class_1309, Integer> GROUND_TICKS = new WeakHashMap<>();

    private ElytraBounce() {
    }

    /**
     * Called after each travel step of the entity.
     */
    public static void updateBounceState(class_1309 entity) {
        if (!entity.method_24828()) {
            // Airborne: the state starts afresh, and only a gliding entity can bounce on landing.
            if (entity.method_6128()) {
                GROUND_TICKS.put(entity, 0);
            } else {
                GROUND_TICKS.remove(entity);
            }
            return;
        }
        // Null means the entity was not gliding the last time it was in the air, so its landing is
        // left alone.
        Integer ticks = GROUND_TICKS.get(entity);
        if (ticks == null) {
            return;
        }
        // The count keeps rising on the ground and is reset only once the entity is airborne
        // again.
        GROUND_TICKS.put(entity, ticks + 1);
        // The comparison uses the count before this step. Ground steps with counts 0 to 4 set
        // gliding again, so with BOUNCE_TICKS at 5 the sixth ground step lands.
        if (ticks < BOUNCE_TICKS) {
            ((EntityFlagAccessor) entity).errrw$setFlag(GLIDING_FLAG_INDEX, true);
        }
    }
}
