// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

/**
 * Spectator mode is a plain settable field here, unlike Minecraft, where it follows the player's
 * game mode.
 */
public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    public boolean spectator;

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7325() {
        return spectator;
    }
}
