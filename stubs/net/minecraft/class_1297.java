// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private boolean onGround;
    private boolean sprinting;
    private class_2561 customName;
    private boolean customNameVisible;
    public int field_6012;
    public float field_6017;
    public boolean touchingWater;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    /**
     * Only counts the age up here; Minecraft's Entity tick also runs the base tick with its fire,
     * water and portal handling.
     */
    public void method_5773() {
        field_6012++;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5455 method_56673() {
        return world.method_30349();
    }

    public class_243 getPos() {
        return pos;
    }

    public void setPosition(class_243 pos) {
        this.pos = pos;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /**
     * Pitch is ignored here; Minecraft stores it too.
     */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.pos = new class_243(x, y, z);
        this.yaw = yaw;
    }

    public float method_36454() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public class_2561 getCustomName() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }
}
