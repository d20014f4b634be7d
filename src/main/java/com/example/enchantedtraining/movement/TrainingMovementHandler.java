/*
 * Applies tiered boot enchantments to server players: a speed attribute modifier, a multiplied
 * ground jump, a bank of mid-air extra jumps and capped air steering. tickPlayer runs its steps in
 * a fixed order each tick: it records the last grounded tick, then refills or arms the jump bank,
 * then refreshes the modifier, then snapshots takeoff speed, then steers from stored intent.
 * handleAirControlIntent and handleExtraJumpRequest only store intent or spend a jump. They read
 * the grounded tick and arming state that tickPlayer left in the static UUID-keyed maps. When the
 * tier becomes inactive, that player's entries and the modifier are cleared.
 */
package com.example.enchantedtraining.movement;

import com.example.enchantedtraining.EnchantedTrainingMod;
import com.example.enchantedtraining.enchantment.ModEnchantments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Server-authoritative movement orchestrator for all Enchanted Training boot enchants.
 *
 * <p><b>Architecture overview</b></p>
 * <ul>
 *     <li>Per-tier speed scaling through an attribute modifier.</li>
 *     <li>Server-only state and validation for extra jumps.</li>
 *     <li>Custom air control based on pure wishdir acceleration for tiered jumps.</li>
 * </ul>
 */
public final class TrainingMovementHandler {

    /** Vanilla Minecraft base jump velocity in blocks/tick. */
    private static final double VANILLA_BASE_JUMP_VELOCITY = 0.42D;

    /**
     * Fluid sprint-jump reference angle used by mobile controls.
     */
    private static final double MOBILE_JUMP_ANGLE_DEGREES = 58.0D;

    /**
     * Forward-sprint cone half-angle used to detect sprint-jump intent.
     * 45 degrees creates a wide 90-degree forward cone.
     */
    private static final double MOBILE_FORWARD_CONE_HALF_ANGLE_DEGREES = 45.0D;

    /**
     * Horizontal speed threshold (blocks/tick) for fast-profile detection.
     */
    private static final double MOBILE_HORIZONTAL_THRESHOLD = 0.10D;

    /**
     * For walking (non-sprint) extra jumps keep vanilla-friendly trajectory,
     * but with additional forward distance.
     */
    private static final double WALK_EXTRA_JUMP_ANGLE_DEGREES = 67.0D;

    /** Air control stops if no movement intent was received recently. */
    private static final double AIR_CONTROL_EXPIRE_TICKS = 8.0D;

    /**
     * Ticks after leaving the ground during which the player is still treated as grounded.
     */
    private static final int GROUND_GRACE_TICKS = 8;

    /** Unique id used by the speed attribute modifier. */
    private static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655(EnchantedTrainingMod.MODID, "movement_speed");

    /** Remaining air jumps per player. Server-only authority. */
    private static final Map<UUID, Integer> REMAINING_EXTRA_JUMPS = new HashMap<>();

    /** Players currently eligible for the next extra-jump phase. */
    private static final Set<UUID> EXTRA_JUMP_ARMED = new HashSet<>();

    /** Horizontal takeoff speed snapshot per player, captured on the ground. */
    private static final Map<UUID, Double> TAKEOFF_SPEED = new HashMap<>();

    /** Latest air-control intent from client input packets. */
    private static final Map<UUID, Float> AIR_CONTROL_FORWARD = new HashMap<>();
    /**
     * Written together with AIR_CONTROL_FORWARD by handleAirControlIntent; each value is clamped
     * to [-1, 1] before it is stored.
     */
    private static final Map<UUID, Float> AIR_CONTROL_STRAFE = new HashMap<>();
    /**
     * Holds the field_6012 tick value of the last stored intent; applyAirControl ignores intents
     * more than AIR_CONTROL_EXPIRE_TICKS old, so steering stops 8 ticks after intents stop
     * arriving.
     */
    private static final Map<UUID, Integer> AIR_CONTROL_LAST_TICK = new HashMap<>();

    /** Last server tick where the player was confirmed on ground. */
    private static final Map<UUID, Integer> LAST_GROUND_TICK = new HashMap<>();

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private TrainingMovementHandler() {
    }

    /**
     * Main per-tick movement update for a player.
     */
    public static void tickPlayer(class_3222 player) {
        // A null player also reaches clearAllState; each helper it calls returns early on null.
        if (player == null || player.method_7325()) {
            clearAllState(player);
            return;
        }

        TrainingTier tier = getActiveTier(player);
        if (!tier.isActive()) {
            clearAllState(player);
            return;
        }

        // Must run before syncExtraJumpState and applyAirControl, because both read the grace
        // window from the LAST_GROUND_TICK value recorded here this tick.
        updateGroundState(player);
        syncExtraJumpState(player, tier);
        applyPassiveEffects(player, tier);
        // TAKEOFF_SPEED is refreshed only on grounded ticks; applyAirControl and performExtraJump
        // read it later as the speed reference.
        updateTakeoffSpeed(player);
        applyAirControl(player, tier);
        player.field_6017 = 0.0F;
    }

    /**
     * Server-side handler for an extra-jump input request.
     *
     * <p>Strategy:</p>
     * <ol>
     *     <li>Reject any attempts to consume jumps on the ground or in ineligible states.</li>
     *     <li>Calculate final vertical velocity: vanillaJump * multiplier, plus 0.04 per jump after the first extra one.</li>
     *     <li>Redirect horizontal momentum along the wish direction.</li>
     * </ol>
     */
    public static void handleExtraJumpRequest(class_3222 player, float forward, float strafe) {
        if (player == null || player.method_7325()) {
            return;
        }

        // Flying, gliding, climbing or in water.
        if (player.method_31549().field_7479 || player.method_6128() || player.method_6101() || player.method_5799()) {
            // These modes return before the bank is read, so no jump is consumed.
            return;
        }

        // Respect a brief "grace" window after leaving the ground.
        if (isGroundGraceActive(player)) {
            // While grounded or within GROUND_GRACE_TICKS of the last grounded tick, requests are
            // dropped: with the last grounded tick at 100, a request at 108 is ignored and one at
            // 109 can proceed.
            return;
        }

        // Extra safety: if we still see ground while not moving upwards, keep jumps full.
        if (player.method_24828() && player.method_18798().field_1351 <= 0.08D) {
            return;
        }

        TrainingTier tier = getActiveTier(player);
        // Losing the tier between ticks is handled here as well, not only in tickPlayer.
        if (!tier.isActive()) {
            clearAllState(player);
            return;
        }

        UUID id = player.method_5667();
        // Arming is set only by syncExtraJumpState during tickPlayer after the grace window, so a
        // player never ticked while airborne cannot spend jumps.
        if (!EXTRA_JUMP_ARMED.contains(id)) {
            return;
        }

        // A missing bank entry counts as full.
        int remaining = REMAINING_EXTRA_JUMPS.getOrDefault(id, tier.extraJumps());
        if (remaining <= 0) {
            return;
        }

        // 1-based index for the jump being consumed now.
        int extraJumpIndex = tier.extraJumps() - remaining + 1;
        // The index rises as the bank drains: for QUADRUPLE (3 extra jumps), remaining 3 gives
        // index 1 and remaining 1 gives index 3. The bank is decremented only after
        // performExtraJump returns true.
        if (performExtraJump(player, tier, extraJumpIndex, forward, strafe)) {
            REMAINING_EXTRA_JUMPS.put(id, remaining - 1);
        }
    }

    /**
     * Stores the latest air-control intent from client packets.
     */
    public static void handleAirControlIntent(class_3222 player, float forward, float strafe) {
        if (player == null) {
            return;
        }

        UUID id = player.method_5667();

        // Air control is disabled on the ground and in non-training movement modes.
        if (player.method_24828() || isGroundGraceActive(player)
                || player.method_7325() || player.method_31549().field_7479 || player.method_6128()) {
            AIR_CONTROL_FORWARD.remove(id);
            AIR_CONTROL_STRAFE.remove(id);
            AIR_CONTROL_LAST_TICK.remove(id);
            return;
        }

        // Intent is stored only while airborne past the grace window, and applyAirControl reads it
        // on the following ticks.
        AIR_CONTROL_FORWARD.put(id, clampIntent(forward));
        AIR_CONTROL_STRAFE.put(id, clampIntent(strafe));
        AIR_CONTROL_LAST_TICK.put(id, player.field_6012);
    }

    /**
     * Applies tier-dependent boosted jump on a ground jump.
     */
    public static void boostGroundJump(class_1657 player) {
        if (player == null || player.method_7325()) {
            return;
        }

        TrainingTier tier = getActiveTier(player);
        if (!tier.isActive()) {
            return;
        }

        class_243 currentVelocity = player.method_18798();
        // Acts only when the vertical component is already positive; zero or downward velocity is
        // left untouched.
        if (currentVelocity.field_1351 <= 0.0D) {
            return;
        }

        // Scales the existing vertical velocity rather than the 0.42 constant: a vertical of 0.42
        // under DOUBLE (1.5) becomes 0.63.
        double boostedVerticalVelocity = currentVelocity.field_1351 * tier.jumpMultiplier();
        double horizontalSpeed = Math.sqrt(
                currentVelocity.field_1352 * currentVelocity.field_1352
                        + currentVelocity.field_1350 * currentVelocity.field_1350
        );
        class_243 currentHorizontal = new class_243(currentVelocity.field_1352, 0.0D, currentVelocity.field_1350);
        // At near-zero horizontal speed the facing direction is used instead, so the cone test
        // still has a direction.
        class_243 horizontalDir = horizontalSpeed > 1.0E-6D
                ? currentHorizontal.method_1021(1.0D / horizontalSpeed)
                : getHorizontalFacing(player);

        // The sprint profile needs sprinting and motion within 45 degrees of facing.
        boolean allowForwardSprintProfile = player.method_5624()
                && horizontalDir.method_1027() > 1.0E-6D
                && isWithinFrontCone(horizontalDir, getHorizontalFacing(player));
        class_243 newVelocity;

        if (allowForwardSprintProfile) {
            double desiredHorizontal = boostedVerticalVelocity / Math.tan(Math.toRadians(MOBILE_JUMP_ANGLE_DEGREES));
            // Horizontal speed is raised to fit a 58 degree launch but never lowered: 0.63 /
            // tan(58°) ≈ 0.394, so a player moving at 0.28 leaves at 0.394 along the current
            // direction, while one at 0.45 keeps 0.45.
            double finalHorizontal = Math.max(horizontalSpeed, desiredHorizontal);
            newVelocity = new class_243(
                    horizontalDir.field_1352 * finalHorizontal,
                    boostedVerticalVelocity,
                    horizontalDir.field_1350 * finalHorizontal
            );
        } else {
            // Keep current horizontal velocity and only scale the vertical component.
            newVelocity = new class_243(currentHorizontal.field_1352, boostedVerticalVelocity, currentHorizontal.field_1350);
        }

        player.method_18799(newVelocity);
        player.field_6017 = 0.0F;

        if (player instanceof class_3222 serverPlayer) {
            // After the velocity is set, a class_2743 packet built from the player is sent on its
            // connection; only class_3222 instances get it.
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }
    }

    /**
     * Resolves the active tier from currently equipped supported boots.
     */
    public static TrainingTier getActiveTier(class_1657 player) {
        if (player == null) {
            return TrainingTier.NONE;
        }

        class_1799 boots = player.method_6118(class_1304.field_6166);
        // Only the field_6166 slot is read, and its item must pass isSupportedTrainingBoots before
        // enchantments are checked.
        if (boots.method_7960() || !isSupportedTrainingBoots(boots.method_7909())) {
            return TrainingTier.NONE;
        }

        class_7225.class_7226<class_1887> lookup = player.method_37908().method_30349()
                .method_46762(class_7924.field_41265);

        // Tiers are checked strongest first, so boots carrying several of these enchantments
        // resolve to the highest tier.
        if (getLevel(lookup, ModEnchantments.QUADRUPLE_JUMP, boots) > 0) {
            return TrainingTier.QUADRUPLE;
        }

        if (getLevel(lookup, ModEnchantments.TRIPLE_JUMP, boots) > 0) {
            return TrainingTier.TRIPLE;
        }

        if (getLevel(lookup, ModEnchantments.DOUBLE_JUMP, boots) > 0) {
            return TrainingTier.DOUBLE;
        }

        return TrainingTier.NONE;
    }

    private static int getLevel(class_7225.class_7226<class_1887> lookup,
                                class_5321<class_1887> key,
                                class_1799 stack) {
        Optional<? extends class_6880.class_6883<class_1887>> entry = lookup.method_46746(key);
        // Yields 0 when the key has no entry in the lookup.
        return entry.map(enchantment -> class_1890.method_8225(enchantment, stack)).orElse(0);
    }

    public static boolean isSupportedTrainingBoots(class_1792 item) {
        // Accepts exactly six items, compared by identity.
        return item == class_1802.field_8370
                || item == class_1802.field_8313
                || item == class_1802.field_8660
                || item == class_1802.field_8753
                || item == class_1802.field_8285
                || item == class_1802.field_22030;
    }

    /**
     * Synchronizes the extra-jump bank and armed state for the player's current training tier.
     */
    private static void syncExtraJumpState(class_3222 player, TrainingTier tier) {
        UUID id = player.method_5667();
        // A tier with no extra jumps drops both the bank and the arming flag.
        if (!tier.isActive() || tier.extraJumps() <= 0) {
            REMAINING_EXTRA_JUMPS.remove(id);
            EXTRA_JUMP_ARMED.remove(id);
            return;
        }

        if (player.method_24828() || isGroundGraceActive(player)) {
            // While the player is grounded or in grace, the bank refills to the tier maximum and
            // arming and stored intents are cleared, so every ground contact restores all extra
            // jumps.
            REMAINING_EXTRA_JUMPS.put(id, tier.extraJumps());
            EXTRA_JUMP_ARMED.remove(id);
            AIR_CONTROL_FORWARD.remove(id);
            AIR_CONTROL_STRAFE.remove(id);
            AIR_CONTROL_LAST_TICK.remove(id);
            return;
        }

        // Air phase activates once the ground grace window has passed.
        EXTRA_JUMP_ARMED.add(id);

        int remaining = REMAINING_EXTRA_JUMPS.getOrDefault(id, tier.extraJumps());
        // Clamping covers a tier drop mid-air: 3 remaining under QUADRUPLE become 1 after a switch
        // to DOUBLE. A missing entry starts full.
        REMAINING_EXTRA_JUMPS.put(id, Math.min(remaining, tier.extraJumps()));
    }

    private static void updateGroundState(class_3222 player) {
        if (player == null) {
            return;
        }

        if (player.method_24828()) {
            // Only grounded ticks are recorded, so the value ages while the player is airborne.
            LAST_GROUND_TICK.put(player.method_5667(), player.field_6012);
        }
    }

    private static boolean isGroundGraceActive(class_3222 player) {
        if (player == null) {
            return false;
        }

        if (player.method_24828()) {
            return true;
        }

        Integer lastGroundTick = LAST_GROUND_TICK.get(player.method_5667());
        if (lastGroundTick == null) {
            // With no record, no grace applies; this is the case after clearJumpState, or when
            // tickPlayer has never seen the player grounded.
            return false;
        }

        // The bound is inclusive, so a gap of exactly 8 ticks still counts as grace.
        return player.field_6012 - lastGroundTick <= GROUND_GRACE_TICKS;
    }

    private static void applyPassiveEffects(class_3222 player, TrainingTier tier) {
        if (!tier.isActive()) {
            removeSpeedModifier(player);
            return;
        }

        applyOrUpdateSpeedModifier(player, tier.speedMultiplier());
        player.field_6017 = 0.0F;
    }

    private static void applyOrUpdateSpeedModifier(class_3222 player, double speedMultiplier) {
        class_1324 attribute = player.method_5996(class_5134.field_23719);
        if (attribute == null) {
            return;
        }

        // The amount is speedMultiplier - 1 under operation field_6331, e.g. 0.33 for DOUBLE and
        // 0.66 for QUADRUPLE. The fixed SPEED_MODIFIER_ID is the id that removeSpeedModifier
        // removes.
        attribute.method_55696(new class_1322(SPEED_MODIFIER_ID, speedMultiplier - 1.0D, class_1322.class_1323.field_6331));
    }

    private static void removeSpeedModifier(class_3222 player) {
        if (player == null) {
            return;
        }

        class_1324 attribute = player.method_5996(class_5134.field_23719);
        if (attribute != null) {
            attribute.method_6200(SPEED_MODIFIER_ID);
        }
    }

    private static void updateTakeoffSpeed(class_3222 player) {
        UUID id = player.method_5667();
        // Airborne ticks keep the last snapshot until performExtraJump removes it, so later extra
        // jumps fall back to the current speed.
        if (!player.method_24828()) {
            // Keep takeoff profile while airborne (e.g. after jumping).
            // It will be refreshed on next landing snapshot.
            return;
        }

        class_243 velocity = player.method_18798();
        double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        // At 0.05 or less the snapshot is cleared, and readers then fall back to the current
        // speed.
        if (horizontalSpeed > 0.05D) {
            TAKEOFF_SPEED.put(id, horizontalSpeed);
        } else {
            TAKEOFF_SPEED.remove(id);
        }
    }

    /**
     * Tier-based air control for extra jumps.
     * Strong steering + no overgain by enforcing a capped speed envelope.
     */
    private static void applyAirControl(class_3222 player, TrainingTier tier) {
        UUID id = player.method_5667();

        // Grounded or grace ticks discard intent, as syncExtraJumpState does, so stale input
        // cannot steer the next airborne phase.
        if (player.method_24828() || isGroundGraceActive(player)) {
            AIR_CONTROL_FORWARD.remove(id);
            AIR_CONTROL_STRAFE.remove(id);
            AIR_CONTROL_LAST_TICK.remove(id);
            return;
        }

        Integer lastTick = AIR_CONTROL_LAST_TICK.get(id);
        // A stale intent is kept but ignored until a fresh one updates the tick.
        if (lastTick == null || player.field_6012 - lastTick > AIR_CONTROL_EXPIRE_TICKS) {
            return;
        }

        float forward = curveAxis(clampIntent(AIR_CONTROL_FORWARD.getOrDefault(id, 0.0F)));
        float strafe = curveAxis(clampIntent(AIR_CONTROL_STRAFE.getOrDefault(id, 0.0F)));
        double magnitude = Math.sqrt((double) forward * forward + (double) strafe * strafe);
        // Inputs are squared before this dead-zone test, so an axis below about 0.224 on its own
        // (0.224² ≈ 0.05) produces no steering.
        if (magnitude < 0.05D) {
            return;
        }

        class_243 moveDir = resolveWishDirection(player, forward, strafe);
        if (moveDir.method_1027() <= 1.0E-6D) {
            return;
        }

        class_243 velocity = player.method_18798();
        class_243 horizontal = new class_243(velocity.field_1352, 0.0D, velocity.field_1350);
        double horizontalSpeed = horizontal.method_1033();

        // Without a snapshot the current speed is the reference, so the cap follows whatever speed
        // the player already has.
        double takeoff = TAKEOFF_SPEED.getOrDefault(id, horizontalSpeed);

        double acceleration = switch (tier) {
            case DOUBLE -> 0.020D;
            case TRIPLE -> 0.024D;
            case QUADRUPLE -> 0.028D;
            default -> 0.0D;
        };
        if (acceleration <= 0.0D) {
            return;
        }

        double baseCap = switch (tier) {
            case DOUBLE -> 0.34D;
            case TRIPLE -> 0.38D;
            case QUADRUPLE -> 0.43D;
            default -> 0.0D;
        };
        // The cap is the tier base or 1.35 times takeoff speed, whichever is larger: DOUBLE with
        // takeoff 0.30 gives max(0.34, 0.405) = 0.405.
        double maxAirSpeed = Math.max(baseCap, takeoff * 1.35D);

        // The push scales with the curved magnitude but never drops below 0.55 of the tier value:
        // DOUBLE adds 0.011 for light input and 0.020 × 1.414 ≈ 0.028 for full diagonal input.
        class_243 accelerated = horizontal.method_1019(moveDir.method_1021(acceleration * Math.max(0.55D, magnitude)));
        double newSpeed = accelerated.method_1033();
        if (newSpeed > maxAirSpeed && newSpeed > 1.0E-6D) {
            // Over the cap, the new vector is shortened to the cap length but keeps its new
            // direction, so a player at the cap can still turn.
            accelerated = accelerated.method_1021(maxAirSpeed / newSpeed);
        }

        // Changes smaller than 1e-8 in squared distance skip the velocity write.
        if (accelerated.method_1025(horizontal) < 1.0E-8D) {
            return;
        }

        // The vertical velocity is kept; only the horizontal part is replaced.
        player.method_18800(accelerated.field_1352, velocity.field_1351, accelerated.field_1350);
    }

    private static boolean performExtraJump(class_3222 player,
                                            TrainingTier tier,
                                            int extraJumpIndex,
                                            float intentForward,
                                            float intentStrafe) {
        // Uses the same clamp-then-square shaping as air control: 0.5 becomes 0.25 and -0.5
        // becomes -0.25.
        intentForward = curveAxis(clampIntent(intentForward));
        intentStrafe = curveAxis(clampIntent(intentStrafe));
        double intentMagnitude = Math.sqrt(
                (double) intentForward * intentForward + (double) intentStrafe * intentStrafe
        );

        class_243 facingDir = getHorizontalFacing(player);
        class_243 moveDir = resolveWishDirection(player, intentForward, intentStrafe);
        if (moveDir.method_1027() <= 1.0E-6D) {
            // Without usable intent the jump follows facing, or +Z if facing is degenerate.
            moveDir = facingDir.method_1027() > 1.0E-6D ? facingDir : new class_243(0.0D, 0.0D, 1.0D);
        }

        class_243 current = player.method_18798();
        double currentHorizontalSpeed = Math.sqrt(current.field_1352 * current.field_1352 + current.field_1350 * current.field_1350);

        UUID id = player.method_5667();
        double takeoffSpeed = TAKEOFF_SPEED.getOrDefault(id, currentHorizontalSpeed);
        // The larger of current speed and the ground snapshot is used, so speed lost in the air
        // can be restored.
        double referenceHorizontalSpeed = Math.max(currentHorizontalSpeed, takeoffSpeed);

        boolean forwardSprintProfile = player.method_5624()
                && intentMagnitude >= 0.05D
                && isWithinFrontCone(moveDir, facingDir);
        // fastProfile matters only in the no-intent branch: a takeoff above 0.09 or a reference
        // above 0.10 counts as fast.
        boolean fastProfile = forwardSprintProfile
            || takeoffSpeed > MOBILE_HORIZONTAL_THRESHOLD * 0.9D
            || referenceHorizontalSpeed > MOBILE_HORIZONTAL_THRESHOLD;

        double verticalComponent = VANILLA_BASE_JUMP_VELOCITY * tier.jumpMultiplier();
        // Extra jumps after the first one gain a little more height.
        if (extraJumpIndex >= 2) {
            // Unlike boostGroundJump, this starts from the 0.42 constant: QUADRUPLE gives 0.924
            // for the first extra jump, 0.964 for the second and 1.004 for the third.
            verticalComponent += 0.04D * (extraJumpIndex - 1);
        }

        class_243 currentHorizontal = new class_243(current.field_1352, 0.0D, current.field_1350);
        // Only motion along moveDir is carried, and a backward component counts as zero.
        double carriedForward = Math.max(0.0D, currentHorizontal.method_1026(moveDir));
        double horizontalComponent;
        if (forwardSprintProfile) {
            // Forward sprint profile: enforce mobile-like jump angle (58 deg).
            double desiredHorizontal = verticalComponent / Math.tan(Math.toRadians(MOBILE_JUMP_ANGLE_DEGREES));
            double carriedHorizontal = Math.min(0.55D, Math.max(carriedForward, referenceHorizontalSpeed * 0.92D));
            // Carried speed is capped at 0.55, with the 58 degree floor below it: DOUBLE's 0.63
            // vertical gives at least 0.394 horizontally.
            horizontalComponent = Math.max(desiredHorizontal, carriedHorizontal);
        } else if (intentMagnitude >= 0.05D) {
            // Walk/strafe-intent distance scaling: trajectory remains vanilla-like,
            // but extra jumps travel farther in the chosen walking direction.
            double desiredHorizontal = verticalComponent / Math.tan(Math.toRadians(WALK_EXTRA_JUMP_ANGLE_DEGREES));
            double carriedHorizontal = Math.max(carriedForward, referenceHorizontalSpeed * 0.96D);
            double intentBoost = 0.06D + 0.10D * Math.min(1.0D, intentMagnitude);
            // The 67 degree floor is 0.63 / tan(67°) ≈ 0.267 for DOUBLE. intentBoost runs from
            // 0.065 to 0.16 as magnitude rises, and the largest of the three values wins, with no
            // upper cap.
            horizontalComponent = Math.max(desiredHorizontal, Math.max(carriedHorizontal, intentBoost));
        } else {
            // No movement intent: keep airborne momentum carry without directional boost.
            horizontalComponent = fastProfile
                    ? Math.max(carriedForward, referenceHorizontalSpeed * 0.92D)
                    : Math.max(carriedForward, currentHorizontalSpeed * 0.94D);
        }

        // Both components are overwritten, so the horizontal heading snaps to moveDir whatever it
        // was before.
        player.method_18800(
                moveDir.field_1352 * horizontalComponent,
                verticalComponent,
                moveDir.field_1350 * horizontalComponent
        );

        player.field_6017 = 0.0F;

        // The takeoff snapshot is consumed by this jump.
        TAKEOFF_SPEED.remove(id);

        // As in boostGroundJump, a class_2743 packet built from the player follows the velocity
        // change.
        player.field_13987.method_14364(new class_2743(player));
        return true;
    }

    private static class_243 resolveWishDirection(class_1657 player, float forward, float strafe) {
        double magnitude = Math.sqrt((double) forward * forward + (double) strafe * strafe);
        if (magnitude < 0.05D) {
            // The zero vector signals no intent; callers test its squared length.
            return class_243.field_1353;
        }

        float yawRad = (float) Math.toRadians(player.method_36454());
        class_243 forwardVec = new class_243(-Math.sin(yawRad), 0.0D, Math.cos(yawRad));
        // At yaw 0, forward is (0, 0, 1) and the strafe axis is (1, 0, 0), so full forward plus
        // full strafe gives (1, 0, 1), normalised to about (0.707, 0, 0.707).
        class_243 rightVec = new class_243(Math.cos(yawRad), 0.0D, Math.sin(yawRad));

        class_243 wish = forwardVec.method_1021(forward).method_1019(rightVec.method_1021(strafe));
        double len = wish.method_1033();
        return len > 1.0E-6D ? wish.method_1021(1.0D / len) : class_243.field_1353;
    }

    private static class_243 getHorizontalFacing(class_1657 player) {
        float yawRad = (float) Math.toRadians(player.method_36454());
        class_243 direction = new class_243(-Math.sin(yawRad), 0.0D, Math.cos(yawRad));
        double len = direction.method_1033();
        return len > 1.0E-6D ? direction.method_1021(1.0D / len) : class_243.field_1353;
    }

    private static boolean isWithinFrontCone(class_243 moveDir, class_243 facingDir) {
        // A zero direction is never inside the cone.
        if (moveDir.method_1027() <= 1.0E-6D || facingDir.method_1027() <= 1.0E-6D) {
            return false;
        }

        double dot = moveDir.method_1029().method_1026(facingDir.method_1029());
        double minDot = Math.cos(Math.toRadians(MOBILE_FORWARD_CONE_HALF_ANGLE_DEGREES));
        // Both inputs are normalised first, so this is a pure angle test: a dot product of at
        // least cos(45°) ≈ 0.707 means within 45 degrees of facing.
        return dot >= minDot;
    }

    private static float clampIntent(float value) {
        if (value > 1.0F) {
            return 1.0F;
        }
        if (value < -1.0F) {
            return -1.0F;
        }
        return value;
    }

    /**
     * Squares joystick input so small inputs stay gentle while keeping sign and range.
     */
    private static float curveAxis(float value) {
        float abs = Math.abs(value);
        float curved = abs * abs;
        // Sign and the [-1, 1] range are kept; 0.5 maps to 0.25, so small inputs weaken
        // quadratically.
        return Math.copySign(curved, value);
    }

    /**
     * Clears jump, takeoff and speed-modifier state; each helper ignores null.
     */
    private static void clearAllState(class_3222 player) {
        clearJumpState(player);
        clearSprintState(player);
        removeSpeedModifier(player);
    }

    private static void clearJumpState(class_3222 player) {
        if (player == null) {
            return;
        }

        UUID id = player.method_5667();
        REMAINING_EXTRA_JUMPS.remove(id);
        EXTRA_JUMP_ARMED.remove(id);
        AIR_CONTROL_FORWARD.remove(id);
        AIR_CONTROL_STRAFE.remove(id);
        AIR_CONTROL_LAST_TICK.remove(id);
        // Removing LAST_GROUND_TICK ends any grace window until the next grounded tick.
        LAST_GROUND_TICK.remove(id);
    }

    private static void clearSprintState(class_3222 player) {
        if (player == null) {
            return;
        }

        UUID id = player.method_5667();
        TAKEOFF_SPEED.remove(id);
    }
}
