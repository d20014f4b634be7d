// Stand-in for Minecraft's Input: the client player's movement input.
package net.minecraft;

public class class_744 {
    public boolean field_3910;
    public boolean field_3909;
    public boolean field_3908;
    public boolean field_3906;
    public float field_3905;
    public float field_3907;

    public class_241 method_3128() {
        return new class_241(field_3907, field_3905);
    }
}
