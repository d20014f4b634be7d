/*
 * Runs at the end of every client tick and turns jump and movement input into requests to the
 * server. Static fields carry state from one tick to the next: whether jump was held, whether the
 * player was on the ground, how many ticks the player has been airborne, and the last air-control
 * intent that was sent. An extra-jump payload is sent on a fresh press of jump once extra jumps
 * are armed. Air-control payloads keep streaming while the player stays airborne past the grace
 * period. Movement intent comes from the player's input object when it is present, otherwise from
 * key bindings, and is clamped to -1..1.
 */
package com.example.enchantedtraining.client;

import com.example.enchantedtraining.net.payload.AirControlC2SPayload;
import com.example.enchantedtraining.net.payload.ExtraJumpC2SPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_744;

public final class ClientJumpHandler {

    private static boolean jumpWasPressed = false;
    private static boolean wasOnGround = true;
    private static boolean extraJumpArmed = false;
    private static int ticksSinceGrounded = 0;
    /**
     * 99 sits far outside the clamped range of -1..1. The first airborne comparison therefore
     * always differs by more than 0.01, so a payload is sent at once.
     */
    private static float lastAirForward = 99.0f;
    private static float lastAirStrafe = 99.0f;
    // Ticks in the air before extra jumps and air control become available.
    private static final int GROUND_GRACE_TICKS = 8;

    private ClientJumpHandler() {
    }

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // With no player or no level, the state resets so that the next session starts as if
            // grounded, with nothing armed.
            if (client.field_1724 == null || client.field_1687 == null) {
                jumpWasPressed = false;
                wasOnGround = true;
                extraJumpArmed = false;
                ticksSinceGrounded = 0;
                return;
            }

            boolean onGround = client.field_1724.method_24828();
            boolean jumpPressed = client.field_1690.field_1903.method_1434() || OptionalControllerCompat.isJumpPressed();
            boolean canRequestExtraJump = !client.field_1724.method_31549().field_7479 && !client.field_1724.method_6128();

            if (onGround) {
                ticksSinceGrounded = 0;
                extraJumpArmed = false;
            } else {
                ticksSinceGrounded++;

                // On the tick the player leaves the ground, the counter restarts at 1 in place of
                // the increment and any earlier arming is cleared.
                if (wasOnGround) {
                    ticksSinceGrounded = 1;
                    extraJumpArmed = false;
                }

                // Arm extra jumps only once jump is released after the grace period.
                if (ticksSinceGrounded > GROUND_GRACE_TICKS && !jumpPressed) {
                    extraJumpArmed = true;
                }
            }

            // Intent is resolved once per tick, so both payloads below carry the same values.
            float forward = resolveForwardIntent(client);
            float strafe = resolveStrafeIntent(client);

            // Example: the player leaves the ground on tick 1 and releases jump. Tick 9 arms,
            // since 9 > 8, and a new press on tick 10 sends one request. Holding jump does not
            // resend, because jumpWasPressed is then true.
            if (!onGround && extraJumpArmed && jumpPressed && !jumpWasPressed && canRequestExtraJump) {
                ClientPlayNetworking.send(new ExtraJumpC2SPayload(forward, strafe));
            }

            // This condition does not depend on extraJumpArmed, so air control starts after the
            // grace period even while jump is still held.
            boolean airborneControl = !onGround && ticksSinceGrounded > GROUND_GRACE_TICKS && canRequestExtraJump;
            if (airborneControl) {
                // A send happens when either axis moved by more than 0.01, or whenever field_6012
                // is even. Unchanged input is therefore still resent about every other tick.
                if (Math.abs(forward - lastAirForward) > 0.01f
                        || Math.abs(strafe - lastAirStrafe) > 0.01f
                        || (client.field_1724.field_6012 % 2) == 0) {
                    ClientPlayNetworking.send(new AirControlC2SPayload(forward, strafe));
                    lastAirForward = forward;
                    lastAirStrafe = strafe;
                }
            } else {
                // Restoring the sentinel makes the next airborne phase send on its first eligible
                // tick.
                lastAirForward = 99.0f;
                lastAirStrafe = 99.0f;
            }

            // These are saved last, so the next tick's edge and takeoff checks compare against
            // this tick's values.
            jumpWasPressed = jumpPressed;
            wasOnGround = onGround;
        });
    }

    /**
     * Forward intent is taken from the first source that applies: field_1342 of the method_3128
     * vector if it is non-zero; then field_3905 if field_3910 or field_3909 is set or it is
     * non-zero; then key bindings giving 1 or -1; otherwise 0.
     */
    private static float resolveForwardIntent(class_310 client) {
        class_744 input = client.field_1724 == null ? null : client.field_1724.field_3913;
        if (input != null) {
            class_241 move = input.method_3128();
            if (move != null && Math.abs(move.field_1342) > 0.001f) {
                return clampIntent(move.field_1342);
            }
            if (input.field_3910 || input.field_3909 || Math.abs(input.field_3905) > 0.001f) {
                return clampIntent(input.field_3905);
            }
        }

        if (client.field_1690.field_1894.method_1434()) {
            return 1.0f;
        }
        if (client.field_1690.field_1881.method_1434()) {
            return -1.0f;
        }
        return 0.0f;
    }

    /**
     * Same lookup order as for forward intent but on the strafe fields. The first key binding
     * gives -1 and the second gives +1.
     */
    private static float resolveStrafeIntent(class_310 client) {
        class_744 input = client.field_1724 == null ? null : client.field_1724.field_3913;
        if (input != null) {
            class_241 move = input.method_3128();
            if (move != null && Math.abs(move.field_1343) > 0.001f) {
                return clampIntent(move.field_1343);
            }
            if (input.field_3908 || input.field_3906 || Math.abs(input.field_3907) > 0.001f) {
                return clampIntent(input.field_3907);
            }
        }

        if (client.field_1690.field_1913.method_1434()) {
            return -1.0f;
        }
        if (client.field_1690.field_1849.method_1434()) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * Example: 1.4 becomes 1.0, -2.0 becomes -1.0, and 0.3 is returned unchanged.
     */
    private static float clampIntent(float value) {
        if (value > 1.0f) {
            return 1.0f;
        }
        if (value < -1.0f) {
            return -1.0f;
        }
        return value;
    }
}
