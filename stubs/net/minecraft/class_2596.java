// Stand-in for Minecraft's Packet: applied on arrival to what it is for.
package net.minecraft;

public interface class_2596<T> {
    void method_11054(T listener);
}
