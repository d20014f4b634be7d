// Stand-in for Minecraft's WanderingTraderEntity.
package net.minecraft;

public class class_3989 extends class_1308 {
    private final class_1916 offers = new class_1916();
    private int despawnDelay;
    private class_2338 wanderTarget;

    public class_3989(class_1937 world) {
        super(world);
    }

    /**
     * Returned as is; Minecraft fills a trader's offers on first call.
     */
    public class_1916 method_8264() {
        return offers;
    }

    public int getDespawnDelay() {
        return despawnDelay;
    }

    public void method_18013(int despawnDelay) {
        this.despawnDelay = despawnDelay;
    }

    public class_2338 getWanderTarget() {
        return wanderTarget;
    }

    public void method_18069(class_2338 wanderTarget) {
        this.wanderTarget = wanderTarget;
    }
}
