// Stand-in for the Controllable mod's ButtonBinding: a controller button.
package com.mrcrayfish.controllable.client.binding;

public class ButtonBinding {
    private boolean pressed;

    /**
     * Reflects only setPressed here, not a real controller.
     */
    public boolean isButtonDown() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
