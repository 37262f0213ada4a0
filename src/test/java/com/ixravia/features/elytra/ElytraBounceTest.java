/*
 * Drives ElytraBounce through a test entity that switches between air and ground and checks the
 * gliding flag after each step. One test runs two flights in a row to show that each take-off
 * resets the bounce window. The other shows that an entity that never glided is never set gliding.
 */
package com.ixravia.features.elytra;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixravia.mixin.EntityFlagAccessor;

import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class ElytraBounceTest {
    /** Does the mixins' part: the accessor calls the flag setter, and each travel step ends in updateBounceState. */
    private static final class Glider extends class_1309 implements EntityFlagAccessor {
        @Override
        public void errrw$setFlag(int index, boolean value) {
            method_5729(index, value);
        }

        void step(boolean onGround) {
            method_24830(onGround);
            method_6091(new class_243(0, 0, 0));
            ElytraBounce.updateBounceState(this);
        }
    }

    @Test
    void landedGlideCarriesOnForTheWindowThenLands() {
        Glider glider = new Glider();
        // Index 7 is the flag that ElytraBounce sets again on landing.
        glider.errrw$setFlag(7, true);
        for (int flight = 0; flight < 2; flight++) {
            glider.step(false);
            // The air step stores 0. The five ground steps then read 0 to 4, all below
            // BOUNCE_TICKS, so each one sets the flag again after travel.
            for (int tick = 0; tick < ElytraBounce.BOUNCE_TICKS; tick++) {
                glider.step(true);
                assertTrue(glider.method_6128(), "bounce tick " + tick);
            }
            // The sixth ground step reads 5, which is not below BOUNCE_TICKS, so the flag is no
            // longer set and stays false on later ground steps.
            glider.step(true);
            assertFalse(glider.method_6128());
            glider.step(true);
            assertFalse(glider.method_6128());
            // Airborne and gliding again: the next landing bounces afresh.
            glider.errrw$setFlag(7, true);
        }
    }

    @Test
    void entityThatWasNotGlidingIsNeverSetGliding() {
        Glider walker = new Glider();
        walker.step(false);
        for (int tick = 0; tick < 3; tick++) {
            walker.step(true);
            assertFalse(walker.method_6128());
        }
    }
}
