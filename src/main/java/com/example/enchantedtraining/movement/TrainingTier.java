/*
 * A fixed table of extra-jump counts and speed and jump multipliers, with NONE marking the
 * inactive tier.
 */
package com.example.enchantedtraining.movement;

/**
 * Represents the strongest Training tier supported by the current boots.
 * Enum keeps tier balancing explicit and centralized.
 */
public enum TrainingTier {
    /**
     * Arguments run extraJumps, speedMultiplier, jumpMultiplier, so DOUBLE gives 1 extra jump,
     * 1.33 speed and 1.5 jump.
     */
    NONE(0, 1.0D, 1.0D),
    DOUBLE(1, 1.33D, 1.5D),
    TRIPLE(2, 1.45D, 1.8D),
    QUADRUPLE(3, 1.66D, 2.2D);

    private final int extraJumps;
    private final double speedMultiplier;
    private final double jumpMultiplier;

    TrainingTier(int extraJumps, double speedMultiplier, double jumpMultiplier) {
        this.extraJumps = extraJumps;
        this.speedMultiplier = speedMultiplier;
        this.jumpMultiplier = jumpMultiplier;
    }

    public int extraJumps() {
        return extraJumps;
    }

    public double speedMultiplier() {
        return speedMultiplier;
    }

    public double jumpMultiplier() {
        return jumpMultiplier;
    }

    public boolean isActive() {
        return this != NONE;
    }
}
