// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_2540, Float> field_48552 = class_9139.ofStatic(class_2540::writeFloat, class_2540::readFloat);
}
