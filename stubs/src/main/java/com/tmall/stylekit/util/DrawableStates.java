// Stand-in for the style kit's state sets under their older name com.tmall.stylekit.util.DrawableStates (outside
// code): those of StateListConstact.
package com.tmall.stylekit.util;

public class DrawableStates {
    public static final int[] DISABLESTATE = StateListConstact.DISABLESTATE;
    public static final int[] PRESSEDSTATE = StateListConstact.PRESSEDSTATE;
    public static final int[] SELECTEDSTATE = StateListConstact.SELECTEDSTATE;
    public static final int[] NORMALSTATE = StateListConstact.NORMALSTATE;
}
