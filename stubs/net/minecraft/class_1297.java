// Stand-in for Minecraft's Entity (class_1297): its indexed flags and whether it is on the ground.
package net.minecraft;

public abstract class class_1297 {
    protected static final int field_29981 = 7;
    /**
     * A plain field here; the game keeps these flags in synced tracked data.
     */
    private byte flags;
    private boolean onGround;

    protected void method_5729(int index, boolean value) {
        flags = (byte) (value ? flags | 1 << index : flags & ~(1 << index));
    }

    protected boolean method_5795(int index) {
        return (flags & 1 << index) != 0;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }
}
