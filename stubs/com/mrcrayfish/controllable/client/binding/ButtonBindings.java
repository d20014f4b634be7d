// Stand-in for the Controllable mod's ButtonBindings.
package com.mrcrayfish.controllable.client.binding;

public class ButtonBindings {
    public static final ButtonBinding JUMP = new ButtonBinding();
}
