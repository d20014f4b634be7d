// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket: gives the client's copy of the entity its velocity.
package net.minecraft;

public class class_2743 implements class_2596<class_1297> {
    private final class_243 velocity;

    public class_2743(class_1297 entity) {
        // The exact velocity is kept here, while Minecraft's packet clamps each axis to ±3.9 and
        // rounds it.
        this.velocity = entity.method_18798();
    }

    @Override
    public void method_11054(class_1297 clientEntity) {
        clientEntity.method_18799(velocity);
    }
}
