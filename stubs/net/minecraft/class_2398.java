// Stand-in for Minecraft's ParticleTypes (class_2398): the particle types the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11204 = new class_2400("minecraft:cloud");

    private class_2398() {
    }
}
