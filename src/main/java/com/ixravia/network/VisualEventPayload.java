/*
 * Network payload carrying an event type id, a position and an optional color list. Its codec
 * writes and reads the fields in one fixed order: the id, three doubles for x, y and z, and a
 * flag. If the flag is set, a count and that many ints follow. The decoder must mirror the encoder
 * exactly, so any change to one side needs the same change on the other.
 */
package com.ixravia.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record VisualEventPayload(int typeId, double x, double y, double z, boolean hasColor, int[] colors) implements class_8710 {
    public static final class_8710.class_9154<VisualEventPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("elytra-revamped-rerewritten", "visual_event"));
    public static final class_9139<class_2540, VisualEventPayload> CODEC = class_9139.method_56438((VisualEventPayload value, class_2540 buf) -> {
        buf.method_10804(value.typeId());
        buf.method_52940(value.x());
        buf.method_52940(value.y());
        buf.method_52940(value.z());
        buf.method_52964(value.hasColor());
        // Colors are only sent when the flag is set
        if (value.hasColor()) {
            buf.method_10804(value.colors().length);
            for (int color : value.colors()) {
                buf.method_53002(color);
            }
        }
    }, (class_2540 buf) -> {
        int typeId = buf.method_10816();
        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        boolean hasColor = buf.readBoolean();
        // With no colors, the decoded array is empty rather than null, so callers can iterate it
        // without a check.
        int[] colors = new int[0];
        if (hasColor) {
            int count = buf.method_10816();
            // Each color takes four bytes, so a count above the remaining bytes divided by four is
            // rejected before allocating. For example, 12 readable bytes allow at most 3 colors. A
            // negative count passes this check but leaves the array empty.
            if (count > buf.readableBytes() / Integer.BYTES) {
                throw new IndexOutOfBoundsException("Color count " + count + " exceeds readable bytes " + buf.readableBytes());
            }
            if (count > 0) {
                colors = new int[count];
                for (int i = 0; i < count; i++) {
                    colors[i] = buf.readInt();
                }
            }
        }
        return new VisualEventPayload(typeId, x, y, z, hasColor, colors);
    });

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
