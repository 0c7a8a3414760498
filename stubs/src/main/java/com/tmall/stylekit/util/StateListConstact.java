// Stand-in for the style kit's StateListConstact (outside code): the drawable state sets it uses.
package com.tmall.stylekit.util;

public class StateListConstact {
    public static final int[] DISABLESTATE = {-android.R.attr.state_enabled};
    public static final int[] PRESSEDSTATE = {android.R.attr.state_pressed};
    public static final int[] SELECTEDSTATE = {android.R.attr.state_selected};
    public static final int[] NORMALSTATE = {};
}
