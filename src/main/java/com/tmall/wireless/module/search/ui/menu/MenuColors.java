/*
 * Builds state-dependent text colors and background drawables for menu views; in both, the first
 * entry whose states match the view's current state is used.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class MenuColors {
    public static ColorStateList createColorStateList() {
        int[][] states = new int[][] {
                new int[]{android.R.attr.state_enabled, android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        // Colors pair with the state rows by index: enabled and selected, enabled only, then any
        // state.
        int[] colors = new int[] {
                0xff051b28,
                0xff999999,
                0xffcfcfcf };
        return new ColorStateList(states, colors);
    }

    public static StateListDrawable addStateDrawable(Drawable normalDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed is added first so that it beats the enabled entry, which a pressed, enabled view
        // would also match.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
        // The empty state set catches disabled views, so they keep the normal drawable.
        stateListDrawable.addState(new int[]{}, normalDrawable);

        return stateListDrawable;
    }
}
