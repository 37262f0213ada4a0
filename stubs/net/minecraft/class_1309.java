// Stand-in for Minecraft's LivingEntity (class_1309): gliding, and the travel step that ends a glide on the ground.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    /** Moves nothing; as the game does each tick, a gliding entity on the ground stops gliding. */
    public void method_6091(class_243 movementInput) {
        if (method_6128() && method_24828()) {
            method_5729(field_29981, false);
        }
    }

    public boolean method_6128() {
        return method_5795(field_29981);
    }
}
