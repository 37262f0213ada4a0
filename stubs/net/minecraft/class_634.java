// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): present while connected to a world.
package net.minecraft;

public class class_634 {
}
