// Stand-in for Minecraft's MinecraftClient (class_310): the one client, in the menu or in a world.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    private class_634 networkHandler;
    private boolean integratedServer;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** The connection to a server; null in the menu. */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** Whether the world runs on the client's own integrated server. */
    public boolean method_1542() {
        return integratedServer;
    }

    /** Joins a world through the handler (leaves to the menu when it is null); called by the stand-in host. */
    public void join(class_634 handler, class_638 world, boolean singleplayer) {
        this.networkHandler = handler;
        this.field_1687 = world;
        this.integratedServer = singleplayer;
    }

    /** The game loop; the stand-in host runs its own. */
    public void method_1514() {
    }
}
