/*
 * Sends drag payloads through StandInClient and checks what the client plays: how many particles,
 * of what type and where, which sound is picked as sounds are registered, and that turning
 * DragParticles off stops the particles. The codec tests round-trip payloads with and without a
 * colour list and check that a colour count beyond the bytes left is refused.
 */
package com.ixravia.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixravia.ElytraRevampedClient;
import com.ixravia.config.ModConfig;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

import standin.StandInClient;

class VisualEventTest {
    /** With this seed, the draw after the six particles' drift is the one-in-five that plays the sound. */
    private static final long SOUND_SEED = 5;

    @Test
    void dragPayloadPlaysParticlesAndTheFirstRegisteredSound() throws Exception {
        StandInClient.start();

        class_638 world = drag(SOUND_SEED);
        // Each of the six particles appears at the sent point with y raised by 0.1, from 64.5 to
        // 64.6.
        assertEquals(6, world.particles.size());
        for (class_638.Particle particle : world.particles) {
            assertEquals(class_2398.field_11204, particle.type());
            assertEquals(List.of(3.0, 64.6, -2.0), List.of(particle.x(), particle.y(), particle.z()));
        }
        assertTrue(world.sounds.isEmpty(), "neither sound is registered");

        // With only the campfire sound registered, that one plays. Once entity.breeze.land is
        // registered as well, it is played instead.
        StandInClient.registerSound("block.campfire.crackle");
        assertEquals("block.campfire.crackle", soundOf(drag(SOUND_SEED)));
        StandInClient.registerSound("entity.breeze.land");
        assertEquals("entity.breeze.land", soundOf(drag(SOUND_SEED)));
        assertTrue(drag(0).sounds.isEmpty(), "the other four in five play no sound");

        // The config is read when a payload arrives, so the next drag sees this without a reload.
        ModConfig.getInstance().visualConfig.DragParticles = false;
        assertTrue(drag(SOUND_SEED).particles.isEmpty());
    }

    private static class_638 drag(long seed) {
        // Each call builds a new world from the given seed and joins it, so the particles and
        // sounds counted belong to that one payload.
        class_638 world = new class_638(class_5819.method_43049(seed));
        class_310.method_1551().join(new class_634(), world, true);
        StandInClient.send(VisualEventPayload.ID, new VisualEventPayload(ElytraRevampedClient.DRAG_EVENT, 3.0, 64.5, -2.0, false, new int[0]));
        return world;
    }

    private static String soundOf(class_638 world) {
        assertEquals(1, world.sounds.size());
        class_2960 id = world.sounds.get(0).sound().comp_3319();
        return id.method_12832();
    }

    @Test
    void codecRoundTripsWithAndWithoutColours() {
        // Covers a type id above 127, a negative colour and a large coordinate, so none of these
        // can hide a codec bug.
        VisualEventPayload coloured = roundTrip(new VisualEventPayload(300, 1.5, -2.25, 1e9, true, new int[] {0xFF0000, -1}));
        assertEquals(List.of(300, 1.5, -2.25, 1e9, true), List.of(coloured.typeId(), coloured.x(), coloured.y(), coloured.z(), coloured.hasColor()));
        assertArrayEquals(new int[] {0xFF0000, -1}, coloured.colors());

        VisualEventPayload plain = roundTrip(new VisualEventPayload(2, 0, 0, 0, false, new int[0]));
        assertEquals(false, plain.hasColor());
        assertArrayEquals(new int[0], plain.colors());
    }

    @Test
    void colourCountBeyondTheBytesLeftIsRefused() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // Writes a coloured drag payload at the origin by hand. The colour list then claims 3
        // entries but only two follow, so decoding runs out of bytes.
        buf.method_10804(2).method_52940(0).method_52940(0).method_52940(0).method_52964(true);
        buf.method_10804(3).method_53002(1).method_53002(2);
        assertThrows(IndexOutOfBoundsException.class, () -> VisualEventPayload.CODEC.decode(buf));
    }

    private static VisualEventPayload roundTrip(VisualEventPayload payload) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        VisualEventPayload.CODEC.encode(buf, payload);
        VisualEventPayload decoded = VisualEventPayload.CODEC.decode(buf);
        // Nothing left unread means encode and decode agree on the payload's length.
        assertEquals(0, buf.readableBytes());
        return decoded;
    }
}
