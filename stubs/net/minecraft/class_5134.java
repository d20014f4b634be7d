// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    // A player's base movement speed.
    public static final class_6880<class_1320> field_23719 = new class_6880.class_6883<>(null, new class_1320(0.1D));
}
