// Stand-in for Minecraft's TradeOffer.
package net.minecraft;

public class class_1914 {
    public final class_9306 firstBuyItem;
    public final class_1799 sellItem;
    public final int maxUses;

    /**
     * Experience and price multiplier are dropped here, while Minecraft's offer keeps both.
     */
    public class_1914(class_9306 firstBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
    }
}
