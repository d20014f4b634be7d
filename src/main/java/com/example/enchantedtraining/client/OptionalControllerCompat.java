/*
 * Reports whether an optional controller mod's jump button is held. The mod's classes are looked
 * up by reflection, so the game still runs when that mod is absent.
 */
package com.example.enchantedtraining.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OptionalControllerCompat {
    /**
     * initialized makes sure the reflective lookup runs at most once per session.
     */
    private static boolean initialized = false;
    private static boolean available = false;
    private static Object jumpBinding;
    private static Method isButtonDownMethod;

    private OptionalControllerCompat() {
    }

    public static boolean isJumpPressed() {
        ensureInitialized();
        if (!available || jumpBinding == null || isButtonDownMethod == null) {
            return false;
        }

        try {
            // Only a returned Boolean TRUE counts as pressed. Any exception thrown during the call
            // reads as not pressed.
            return Boolean.TRUE.equals(isButtonDownMethod.invoke(jumpBinding));
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static void ensureInitialized() {
        if (initialized) {
            return;
        }

        // initialized is set before the attempt, so a failed lookup is never retried. It leaves
        // available false and the references null.
        initialized = true;
        try {
            Class<?> buttonBindingsClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBindings");
            Class<?> buttonBindingClass = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBinding");
            Field jumpField = buttonBindingsClass.getField("JUMP");
            isButtonDownMethod = buttonBindingClass.getMethod("isButtonDown");
            // JUMP is read as a static field, hence the null receiver.
            jumpBinding = jumpField.get(null);
            available = true;
        } catch (Throwable ignored) {
            available = false;
            jumpBinding = null;
            isButtonDownMethod = null;
        }
    }
}
