/*
 * Exercises the jump tiers worn as a field_8285 stack in slot field_6166: the field_23719
 * attribute value, health after a fall, ground-jump velocity, tier-limited extra jumps that refill
 * on landing, the server's refusals of ExtraJumpC2SPayload, steering in the air, and the
 * controller jump button. Each test equips a tier with wear and advances time with client.tick or
 * client.server.tick. A jump is judged by whether the y velocity from method_18798 rose.
 */
package com.example.enchantedtraining;

import static com.example.enchantedtraining.enchantment.ModEnchantments.DOUBLE_JUMP;
import static com.example.enchantedtraining.enchantment.ModEnchantments.QUADRUPLE_JUMP;
import static com.example.enchantedtraining.enchantment.ModEnchantments.TRIPLE_JUMP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.enchantedtraining.net.payload.ExtraJumpC2SPayload;

import com.mrcrayfish.controllable.client.binding.ButtonBindings;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

class TrainingBootsTest {
    /**
     * Index i here pairs with index i of each test's multiplier array and grants i + 1 extra
     * jumps.
     */
    private static final List<class_5321<class_1887>> TIERS = List.of(DOUBLE_JUMP, TRIPLE_JUMP, QUADRUPLE_JUMP);
    private final class_310 client = new class_310();
    private final class_3222 player = client.connection.player;
    /**
     * A Consumer, so pressJump can take either this key or ButtonBindings.JUMP::setPressed.
     */
    private final Consumer<Boolean> jumpKey = client.field_1690.field_1903::setPressed;

    @Test
    void bootsSpeedUpWalkingUntilTakenOffOrSpectating() {
        double[] multipliers = {1.33D, 1.45D, 1.66D};
        for (int tier = 0; tier < TIERS.size(); tier++) {
            wear(TIERS.get(tier));
            client.tick();
            // For tier 0: 0.1 × 1.33 = 0.133, checked to within 1e-9; each tier needs one tick
            // before its value shows.
            assertEquals(0.1D * multipliers[tier], movementSpeed(), 1.0E-9D);
        }
        // Swapping in a plain field_8285 stack must restore the base 0.1 after one tick.
        player.equipStack(class_1304.field_6166, new class_1799(class_1802.field_8285));
        client.tick();
        assertEquals(0.1D, movementSpeed(), 1.0E-9D);

        wear(DOUBLE_JUMP);
        client.tick();
        // The spectator flag alone must remove the bonus, even with DOUBLE_JUMP still worn.
        player.spectator = true;
        client.tick();
        assertEquals(0.1D, movementSpeed(), 1.0E-9D);
    }

    @Test
    void bootsTakeNoFallDamage() {
        wear(DOUBLE_JUMP);
        player.setPosition(new class_243(0.0D, 30.0D, 0.0D));
        tickUntilLanded();
        // Health stays at the full 20.0F after dropping from y 30.
        assertEquals(20.0F, player.getHealth());
    }

    @Test
    void groundJumpIsBoostedAndASprintJumpTakesOffAtLeastAt58Degrees() {
        double[] multipliers = {1.5D, 1.8D, 2.2D};
        for (int tier = 0; tier < TIERS.size(); tier++) {
            wear(TIERS.get(tier));
            // Velocity is zeroed first, so y is exactly 0.42 × multiplier; for QUADRUPLE_JUMP that
            // is 0.42 × 2.2 = 0.924.
            player.method_18800(0.0D, 0.0D, 0.0D);
            player.method_6043();
            assertEquals(0.42D * multipliers[tier], player.method_18798().field_1351, 1.0E-9D);
        }
        // The client's field_1724 must report the same y velocity as player after the last jump.
        assertEquals(player.method_18798().field_1351, client.field_1724.method_18798().field_1351);

        wear(DOUBLE_JUMP);
        player.method_18800(0.0D, 0.0D, 0.2D);
        player.method_6043();
        // Without sprinting, the forward 0.2 is left unchanged.
        assertEquals(0.2D, player.method_18798().field_1350, 1.0E-9D);

        player.setSprinting(true);
        player.method_18800(0.0D, 0.0D, 0.2D);
        player.method_6043();
        class_243 takeOff = player.method_18798();
        // The sprint jump with DOUBLE_JUMP gives 0.42 × 1.5 = 0.63 upward.
        assertEquals(0.63D, takeOff.field_1351, 1.0E-9D);
        // For atan(y / z) to stay within 58 degrees, z must be at least 0.63 / tan 58° ≈ 0.394, so
        // the sprint jump must add forward speed beyond the 0.2 set.
        assertTrue(takeOff.field_1350 >= takeOff.field_1351 / Math.tan(Math.toRadians(58.0D)) - 1.0E-9D);
    }

    @Test
    void extraJumpsFollowTheTierAndRefillOnLanding() {
        for (int tier = 0; tier < TIERS.size(); tier++) {
            wear(TIERS.get(tier));
            jumpFromGroundPastGrace();
            // Tier index 0, 1 and 2 allow 1, 2 and 3 presses; the press after that must fail.
            for (int jump = 0; jump <= tier; jump++) {
                assertTrue(pressJump(jumpKey));
            }
            assertFalse(pressJump(jumpKey));
            // Landing refills the count before the next tier is worn.
            tickUntilLanded();
        }
        // QUADRUPLE_JUMP is still worn here, so the ground jump after landing must make a press
        // succeed again.
        jumpFromGroundPastGrace();
        assertTrue(pressJump(jumpKey));
    }

    @Test
    void serverRefusesExtraJumpsInsideTheGraceTicksAndWhileFlying() {
        wear(QUADRUPLE_JUMP);
        client.tick();
        player.method_6043();
        client.tick();
        // One tick after the ground jump, the server refuses the request.
        assertFalse(requestExtraJump());

        // Nine more ticks pass the window, so only the field_7479 flag decides the next two
        // requests.
        for (int tick = 0; tick < 9; tick++) {
            client.tick();
        }
        player.method_31549().field_7479 = true;
        assertFalse(requestExtraJump());
        player.method_31549().field_7479 = false;
        assertTrue(requestExtraJump());
    }

    @Test
    void airControlSteersTowardTheInputUntilTheIntentExpires() {
        wear(DOUBLE_JUMP);
        player.setPosition(new class_243(0.0D, 60.0D, 0.0D));
        for (int tick = 0; tick < 10; tick++) {
            client.tick();
        }
        // Holding field_3905 at 1.0F for five ticks must push z past 0.05 while x stays at 0.
        client.field_1724.field_3913.field_3905 = 1.0F;
        for (int tick = 0; tick < 5; tick++) {
            client.tick();
        }
        assertTrue(player.method_18798().field_1350 > 0.05D);
        assertEquals(0.0D, player.method_18798().field_1352, 1.0E-9D);

        // Without the client's intents the last one lasts 8 ticks; after that only air drag acts.
        for (int tick = 0; tick < 9; tick++) {
            client.server.tick();
        }
        double speed = player.method_18798().field_1350;
        client.server.tick();
        // Worked case: a z speed of 0.1 becomes 0.091 after the one extra tick.
        assertEquals(speed * 0.91D, player.method_18798().field_1350, 1.0E-9D);
    }

    @Test
    void controllerJumpButtonCountsAsTheJumpKey() {
        wear(DOUBLE_JUMP);
        jumpFromGroundPastGrace();
        // Pressing ButtonBindings.JUMP instead of the key must give the extra jump.
        assertTrue(pressJump(ButtonBindings.JUMP::setPressed));
    }

    private void wear(class_5321<class_1887> jump) {
        player.equipStack(class_1304.field_6166, TestStacks.enchanted(class_1802.field_8285, jump));
    }

    private double movementSpeed() {
        return player.method_5996(class_5134.field_23719).getValue();
    }

    private void tickUntilLanded() {
        // Ticks at least once, then repeats until method_24828 is true; a player that never lands
        // keeps it looping.
        do {
            client.tick();
        } while (!player.method_24828());
    }

    /**
     * Holds the key while method_6043 jumps and one tick runs, then releases it and runs eight
     * ticks, so later presses fall after the one-tick refusal seen in
     * serverRefusesExtraJumpsInsideTheGraceTicksAndWhileFlying.
     */
    private void jumpFromGroundPastGrace() {
        client.tick();
        jumpKey.accept(true);
        player.method_6043();
        client.tick();
        jumpKey.accept(false);
        for (int tick = 0; tick < 8; tick++) {
            client.tick();
        }
    }

    /** Releases the button for a tick, presses it for one, and tells whether the player was thrown upward. */
    private boolean pressJump(Consumer<Boolean> button) {
        button.accept(false);
        client.tick();
        button.accept(true);
        // Sampled after the release tick, so the comparison covers only the tick with the button
        // held.
        double before = player.method_18798().field_1351;
        client.tick();
        // Left released so the next call starts from the same state.
        button.accept(false);
        return player.method_18798().field_1351 > before;
    }

    private boolean requestExtraJump() {
        double before = player.method_18798().field_1351;
        // send reaches the server receiver within this call, so the velocity can be read right
        // after it.
        ClientPlayNetworking.send(new ExtraJumpC2SPayload(0.0F, 0.0F));
        return player.method_18798().field_1351 > before;
    }
}
