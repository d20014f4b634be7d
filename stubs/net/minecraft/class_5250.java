// Stand-in for Minecraft's MutableText: translations belong to the client, so a translatable text reads as its key.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return key;
    }
}
