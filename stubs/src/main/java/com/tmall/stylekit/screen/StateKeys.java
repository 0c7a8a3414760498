// Stand-in for the style kit's state sets com.tmall.stylekit.screen.StateKeys (outside code): those of
// StateListConstact.
package com.tmall.stylekit.screen;

import com.tmall.stylekit.util.StateListConstact;

public class StateKeys {
    public static final int[] DISABLESTATE = StateListConstact.DISABLESTATE;
    public static final int[] PRESSEDSTATE = StateListConstact.PRESSEDSTATE;
    public static final int[] SELECTEDSTATE = StateListConstact.SELECTEDSTATE;
    public static final int[] NORMALSTATE = StateListConstact.NORMALSTATE;
}
