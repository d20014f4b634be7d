// Stand-in for Minecraft's Direction: the faces the start and the tests use.
package net.minecraft;

public enum class_2350 {
    field_11036(0, 1, 0), field_11034(1, 0, 0);

    final int offsetX;
    final int offsetY;
    final int offsetZ;

    class_2350(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }
}
