// Stand-in for Minecraft's ClientWorld (class_638): keeps the particles and sounds that the renderer
// and the sound engine would get.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final class_5819 field_9229;
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public class_638(class_5819 random) {
        this.field_9229 = random;
    }

    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, vx, vy, vz));
    }

    /**
     * Ignores useDistance, which in the game delays a distant sound; here each call is only
     * recorded.
     */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public record Particle(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
    }

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }
}
