// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    protected final List<class_1735> slots = new ArrayList<>();

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    // No screen listens to the stand-in's handlers, so there is nothing to send.
    public void method_7623() {
    }
}
